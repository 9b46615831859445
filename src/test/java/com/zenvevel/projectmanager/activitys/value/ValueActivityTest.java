/*
 * Drives the project value screens against a stub server, with user 1 signed in. The summary list
 * loads two projects. Clicking the first project starts the single-project screen from the intent
 * the summary recorded. That screen's chapter list loads, and clicking a chapter expands it to
 * show its subjects. The second test builds the single-project screen from a hand-made project
 * extra and expects the server's message as a toast.
 */
package com.zenvevel.projectmanager.activitys.value;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.row;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Output value: the summary of the user's projects, and one project's chapters and subjects. */
@RunWith(RobolectricTestRunner.class)
public class ValueActivityTest {

    /**
     * Assigned a freshly started server in every setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheSummaryThenOneProjectsChaptersAndSubjects() {
        ValueSumActivity summary = Robolectric.buildActivity(ValueSumActivity.class).setup().get();
        RecyclerView projects = summary.findViewById(R.id.recycle_view);
        // The list fills asynchronously, so rows are read only after the adapter reports both
        // projects; an earlier read would find no rows.
        TestServer.await(() -> projects.getAdapter().getItemCount() == 2);
        View first = row(projects, 0);
        assertEquals("城北快速路", text(first, R.id.tv_name));
        assertEquals("12500", text(first, R.id.tv_all));
        assertEquals("650", text(first, R.id.tv_add));
        assertEquals("430", text(row(projects, 1), R.id.tv_add));

        // Robolectric only records the started intent; the next line takes it so the single screen
        // is built with exactly the extras the summary sent.
        first.performClick();
        Intent started = shadowOf(summary).getNextStartedActivity();
        ValueSinActivity single = Robolectric.buildActivity(ValueSinActivity.class, started).setup().get();
        // The title and both totals are asserted before any wait, so they must already be set from
        // the intent's project right after setup.
        assertEquals("城北快速路", text(single, R.id.tool_title));
        assertEquals("12500", text(single, R.id.tv_single_all));
        assertEquals("650", text(single, R.id.tv_single_add));
        RecyclerView chapters = single.findViewById(R.id.recycle_view);
        TestServer.await(() -> chapters.getAdapter().getItemCount() == 2);
        View roadbed = row(chapters, 0);
        assertEquals("第二章 路基", text(roadbed, R.id.tv_name));
        assertEquals("390", text(roadbed, R.id.tv_all));
        assertEquals("210", text(roadbed, R.id.tv_add));
        assertEquals("0", text(row(chapters, 1), R.id.tv_add));

        roadbed.performClick();
        // Clicking a chapter row expands it in place, and the subject list nested in that row
        // becomes readable; its row 1 is checked below.
        assertEquals(View.VISIBLE, roadbed.findViewById(R.id.layout_hide).getVisibility());
        View subject = row(roadbed.findViewById(R.id.recyclerView), 1);
        assertEquals("路基填筑", text(subject, R.id.tv_name));
        assertEquals("90", text(subject, R.id.tv_all));
    }

    @Test
    public void aProjectTheServerDoesNotKnowIsReportedWithItsMessage() {
        // Built with Gson rather than through a summary click, so the id can be one the stub
        // server does not know.
        ProjectEntity.SubList project = new Gson().fromJson("{\"id\":\"9\",\"name\":\"旧项目\",\"totalvalue\":\"0\"}", ProjectEntity.SubList.class);
        Intent intent = new Intent().putExtra("model_each", project);
        ValueSinActivity single = Robolectric.buildActivity(ValueSinActivity.class, intent).setup().get();
        assertEquals("旧项目", text(single, R.id.tool_title));
        // The title still comes from the extra, while the failure only arrives later as a toast,
        // so the test polls for it.
        TestServer.await(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
