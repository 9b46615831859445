/*
 * Tests FileListActivity, the list of files that other apps opened with this one. Each test first
 * records files through shared(), which writes a small file to external storage and launches the
 * activity with an ACTION_VIEW intent for it. The test then opens the activity again to read the
 * recorded list. The first test uses a plain intent: it lists, opens a file in a viewer, and drops
 * a file that is gone from storage. The second uses selectIntent(caller): a submit button appears,
 * a toast asks for a choice, one row is selected, and its path goes back as the result.
 */
package com.zenvevel.projectmanager.activitys.filecenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.filecenter.greendao.FileDBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Files that other apps opened with this one: recorded, listed, opened and picked for a caller. */
@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clearing the static mInstance makes FileDBManager build a new instance for this test, so
        // no manager left from an earlier test is reused.
        Field instance = FileDBManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        TestServer.signIn(1);
    }

    /** A file on the shared storage opened with this app from another one, which records it. */
    private File shared(String name) throws Exception {
        // The file is written with its own name as UTF-8 content, so it is a real, non-empty file
        // when the activity receives its URI.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes("UTF-8"));
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        // setup() takes the activity through create, start and resume, so the view intent has been
        // handled before the file is returned.
        Robolectric.buildActivity(FileListActivity.class, view).setup();
        return file;
    }

    private RecyclerView rows(Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.list_view);
        // Idling the main looper lets posted adapter and layout work run, so the rows exist before
        // callers read child views.
        ShadowLooper.idleMainLooper();
        return rows;
    }

    private String name(RecyclerView rows, int position) {
        // getChildAt counts the child views currently laid out, not adapter positions, so this
        // reads the row shown at that place in the list.
        return Ui.text(rows.getChildAt(position), R.id.tv_name);
    }

    @Test
    public void listsTheRecordedFilesAndOpensOne() throws Exception {
        File plan = shared("施工方案.pdf");
        File report = shared("监理报告.docx");
        // A plain activity gives the context for a normal open intent, which leaves the submit
        // button hidden.
        Activity center = Robolectric.setupActivity(Activity.class);
        Intent open = new Intent(center, FileListActivity.class);
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, open).setup().get();
        assertEquals("我的文件", Ui.text(files, R.id.tool_title));
        assertEquals(View.GONE, files.findViewById(R.id.btn_submit).getVisibility());
        RecyclerView rows = rows(files);
        // Both files recorded by shared() are listed, in the order they were recorded.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("施工方案.pdf", name(rows, 0));
        assertEquals("监理报告.docx", name(rows, 1));

        // The viewer intent for the .pdf row must carry ACTION_VIEW and the type application/pdf.
        rows.getChildAt(0).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());

        // The report is deleted from storage before its row is clicked. The click must then remove
        // it from the adapter (2 to 1) and from the database records (1 left), while the plan file
        // stays on disk.
        assertTrue(report.delete());
        rows.getChildAt(1).performClick();
        assertEquals(1, rows(files).getAdapter().getItemCount());
        assertEquals(1, FileDBManager.getInstance(files).queryFileList().size());
        assertTrue(plan.exists());
    }

    @Test
    public void picksAFileForTheCaller() throws Exception {
        File plan = shared("施工方案.pdf");
        shared("监理报告.doc");
        Activity caller = Robolectric.setupActivity(Activity.class);
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class, FileListActivity.selectIntent(caller))
                .setup().get();
        assertEquals(View.VISIBLE, files.findViewById(R.id.btn_submit).getVisibility());
        // With nothing selected, submitting only shows a toast and the activity stays open.
        Ui.click(files, R.id.btn_submit);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(files.isFinishing());

        RecyclerView rows = rows(files);
        // Clicking row 1 and then row 0 checks that the selection is single: the later click moves
        // it, so only row 0's name is marked selected.
        rows.getChildAt(1).performClick();
        rows.getChildAt(0).performClick();
        // The rows are fetched again after idling, so the selection state that is read is the
        // redrawn one.
        rows = rows(files);
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_name).isSelected());
        assertFalse(rows.getChildAt(1).findViewById(R.id.tv_name).isSelected());
        Ui.click(files, R.id.btn_submit);
        assertTrue(files.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        // The result extra "file" must equal the canonical path of the chosen file.
        assertEquals(plan.getCanonicalPath(), shadowOf(files).getResultIntent().getStringExtra("file"));
    }
}
