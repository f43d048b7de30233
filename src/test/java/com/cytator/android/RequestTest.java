package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytator.android.models.BankData;
import com.cytator.android.models.ProjectData;
import com.cytator.android.utils.ConversionUtils;

import org.junit.Test;

import java.util.Date;
import java.util.List;

public class RequestTest extends AppTestBase {

    @Test
    public void newProjectIsNamedTypedAndReachesTheHub() {
        open(R.id.btnNewRequest);
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_project_name), toast());
        assertScreen("request_name");

        type(R.id.edtProjectName, "Tower A");
        click(R.id.btnNext);
        assertScreen("project_type");
        assertEquals("Tower A", ((TextView) view(R.id.txtProjectNameOnLogo)).getText().toString());
        click(R.id.btnFixtureUpgradeOnly);
        click(R.id.btnNo);
        click(R.id.btn120V);
        assertScreen("items_for_quote");

        List<ProjectData> all = projects().getAll();
        assertEquals(1, all.size());
        ProjectData row = all.get(0);
        assertEquals("Tower A", row.getProjectId());
        assertEquals(ConversionUtils.convertDateToString(new Date(), "yyyy-MM-dd"), row.getDate());
        assertEquals("fixture upgrade only", row.getType());
        assertEquals("no", row.getReplacedOrReclad());
        assertEquals("120 V", row.getButtonVoltage());

        click(R.id.btnMainMenu);
        assertTrue(activity.isFinishing());

        // the same name again is refused
        open(R.id.btnNewRequest);
        type(R.id.edtProjectName, "Tower A");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_project_already_exists), toast());
        assertScreen("request_name");
        assertEquals(1, projects().getAll().size());
    }

    @Test
    public void checkingABoxChoosesItsRow() {
        open(R.id.btnNewRequest);
        type(R.id.edtProjectName, "Tower B");
        click(R.id.btnNext);
        click(R.id.chkDontKnow);
        assertScreen("front_type");
        assertEquals("do not know", CYTATORApp.getInstance().getProjectData().getType());
    }

    @Test
    public void banksAreNamedCountedSharedAndDeleted() {
        newProject("Tower C");
        click(R.id.btnCabFixtures);
        assertScreen("select_bank");
        click(R.id.btnNewBankGroup);
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_bank_name), toast());
        type(R.id.edtBankGroupName, "East");
        click(R.id.btnNext);
        assertScreen("bank_group_details");
        type(R.id.edtNumberOfElevators, "3");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_num_risers), toast());
        type(R.id.edtNumberOfRisers, "2");
        click(R.id.btnNext);
        assertScreen("elevator_entrance");

        int projectId = CYTATORApp.getInstance().getProjectData().getId();
        BankData east = banks().getAll(projectId, true).get(0);
        assertEquals("East", east.getName());
        assertEquals(3, east.getNumOfElevator());
        assertEquals(2, east.getNumOfRiser());
        assertEquals(1, cabs().getAll(east.getId()).size());

        // the "none" bank skips its details, twice, and is stored once
        for (int i = 0; i < 2; i++) {
            backTo("select_bank");
            click(R.id.btnNone);
            assertScreen("elevator_entrance");
            assertTrue(CYTATORApp.getInstance().getBankData().isNoneBank());
        }
        assertEquals(2, banks().getAll(projectId, true).size());
        assertEquals(1, banks().getAll(projectId, false).size());

        // the select-bank list shows East only, and its delete removes it
        backTo("select_bank");
        ViewGroup list = (ViewGroup) view(R.id.layoutBanks);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("East", ((TextView) row.findViewById(R.id.txtBankName)).getText().toString());
        row.findViewById(R.id.btnDelete).performClick();
        idle();
        assertEquals(0, list.getChildCount());
        assertEquals(1, banks().getAll(projectId, true).size());
    }
}
