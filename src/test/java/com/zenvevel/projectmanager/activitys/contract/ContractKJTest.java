package com.zenvevel.projectmanager.activitys.contract;

import android.app.Activity;
import android.content.Intent;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.contract.ApprovalScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The OA contract requests: filtered by state and date range, opened with their approval steps. */
@RunWith(RobolectricTestRunner.class)
public class ContractKJTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        synchronousRequests();
        signIn(1);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void listsByStateAndDateRangeAndOpensOne() {
        ContractKJActivity list = start(ContractKJActivity.class, intent(ContractKJActivity.class));
        assertEquals(Arrays.asList("HT-OA-0101", "HT-OA-0102", "HT-OA-0103"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        click(list, R.id.tv_state);
        pick(2);
        assertEquals(Collections.singletonList("审核通过"), rows(list.findViewById(R.id.list_view), R.id.tv_state));

        click(list, R.id.tv_state);
        pick(0);
        click(list, R.id.tv_date);
        Intent range = shadowOf(list).getNextStartedActivityForResult().intent;
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        shadowOf(list).receiveResult(range, Activity.RESULT_OK,
                new Intent().putExtra("range_start_date", start.getTime()).putExtra("range_end_date", new Date()));
        settle();
        assertEquals(Collections.singletonList("HT-OA-0102"), rows(list.findViewById(R.id.list_view), R.id.tv_name));

        clickRow(list.findViewById(R.id.list_view), 0);
        ContractDetailKJActivity detail = start(ContractDetailKJActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("江城模板租赁公司", text(detail, R.id.tv_dfdwmc));
        assertEquals(Collections.singletonList("待部门领导审批"), rows(detail.findViewById(R.id.recycler_view), R.id.tv_wait_person));
    }

    @Test
    public void withoutAnOaSignInTheScreenSignsInFirst() {
        PmApplication.getSpUtils().remove("oauserid");
        ContractKJActivity list = start(ContractKJActivity.class, intent(ContractKJActivity.class));
        assertEquals(Collections.emptyList(), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        confirm();
        assertEquals("oa-1", PmApplication.getSpUtils().getString("oauserid"));
        assertEquals(3, rows(list.findViewById(R.id.list_view), R.id.tv_name).size());
    }
}
