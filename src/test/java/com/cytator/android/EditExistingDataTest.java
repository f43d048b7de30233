/*
 * Seeds two banks with cab, hall and other fixtures directly through the handlers, then checks the
 * edit-existing-data screen built from them. It checks the fixture labels and the hiding of empty
 * sections per bank. Then it edits the hall lantern through its normal screens and confirms the
 * row is updated, not duplicated. Last, it deletes a cab through the dialog chain and checks that
 * the list is numbered again.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.handlers.CabFixtureDataHandler;
import com.cytator.android.models.handlers.HallFixtureDataHandler;

import org.junit.Test;

public class EditExistingDataTest extends AppTestBase {

    /**
     * Inserts a bank with 2 elevators and 1 riser and returns its new row id, which the fixtures
     * below point to.
     */
    private int bank(int projectId, String name) {
        BankData bank = new BankData();
        bank.setProjectId(projectId);
        bank.setName(name);
        bank.setNumOfElevator(2);
        bank.setNumOfRiser(1);
        return (int) banks().insert(bank);
    }

    /**
     * Finds the fixture list with listId inside the bank row at position bankIndex of the banks
     * layout.
     */
    private ViewGroup fixtures(int bankIndex, int listId) {
        ViewGroup banks = (ViewGroup) view(R.id.layoutBanks);
        return (ViewGroup) banks.getChildAt(bankIndex).findViewById(listId);
    }

    /**
     * Reads the label text of the fixture row at position i.
     */
    private static String label(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.btnFixture)).getText().toString();
    }

    @Test
    public void fixturesAreListedEditedAndDeleted() {
        newProject("Edit Project");
        int projectId = CYTATORApp.getInstance().getProjectData().getId();
        int east = bank(projectId, "East");
        int west = bank(projectId, "West");
        CabFixtureDataHandler cabs = cabs();
        HallFixtureDataHandler halls = halls();
        // The second cab gets an empty name, so its label must be just "Cab 2", with no colon.
        for (String name : new String[] {"Car A", ""}) {
            CabFixtureData cab = new CabFixtureData();
            cab.setProjectId(projectId);
            cab.setBankId(east);
            cab.setFixtureName(name);
            cabs.insert(cab);
        }
        HallFixtureData hall = new HallFixtureData();
        hall.setProjectId(projectId);
        hall.setBankId(west);
        hall.setHallType(HallFixtureData.HALL_TYPE_LANTERN);
        hall.setFixtureName("Lobby");
        hall.setNumOfElevator(2);
        halls.insert(hall);
        OtherFixtureData other = new OtherFixtureData();
        other.setProjectId(projectId);
        other.setBankId(west);
        other.setFixtureName("Panel");
        others().insert(other);

        click(R.id.btnEditExistingData);
        assertScreen("edit_exiting_data");
        assertEquals("Cab 1: Car A", label(fixtures(0, R.id.layoutCabFixtures), 0));
        assertEquals("Cab 2", label(fixtures(0, R.id.layoutCabFixtures), 1));
        // East has no halls and West has no cabs, so each of those lists' parent sections is
        // hidden.
        assertEquals(View.GONE, ((View) fixtures(0, R.id.layoutHallFixtures).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) fixtures(1, R.id.layoutCabFixtures).getParent()).getVisibility());
        assertEquals("Hall 1: Lobby", label(fixtures(1, R.id.layoutHallFixtures), 0));
        assertEquals("Other 1: Panel", label(fixtures(1, R.id.layoutOtherFixtures), 0));

        // edit the hall lantern through its screens
        fixtures(1, R.id.layoutHallFixtures).getChildAt(0).performClick();
        clickDialog(R.id.btnEdit);
        assertScreen("bank_group_details");
        assertEquals("West", CYTATORApp.getInstance().getBankData().getName());
        click(R.id.btnNext);
        assertScreen("hall_select");
        click(R.id.btnHallLantern);
        click(R.id.btnNext);
        type(R.id.edtNumberOfElevators, "3");
        click(R.id.btnNext);
        type(R.id.edtDescription, "Main lobby");
        click(R.id.btnNext);
        assertScreen("items_for_quote");
        HallFixtureData edited = (HallFixtureData) halls.getAll(west).get(0);
        // The edit rewrites the existing hall: the count stays 1 while the name and elevator count
        // change.
        assertEquals(1, halls.getAll(west).size());
        assertEquals("Main lobby", edited.getFixtureName());
        assertEquals(3, edited.getNumOfElevator());

        // delete the first cab: cancel, then yes, then the confirmation
        click(R.id.btnEditExistingData);
        fixtures(0, R.id.layoutCabFixtures).getChildAt(0).performClick();
        // Cancel, then Delete followed by No, both leave the two cabs in place.
        clickDialog(R.id.btnCancel);
        fixtures(0, R.id.layoutCabFixtures).getChildAt(0).performClick();
        clickDialog(R.id.btnDelete);
        clickDialog(R.id.btnNo);
        assertEquals(2, cabs.getAll(east).size());
        fixtures(0, R.id.layoutCabFixtures).getChildAt(0).performClick();
        // Only Delete, Yes and then OK on the confirmation removes the row.
        clickDialog(R.id.btnDelete);
        clickDialog(R.id.btnYes);
        clickDialog(R.id.btnOK);
        assertEquals(1, cabs.getAll(east).size());
        assertEquals(1, fixtures(0, R.id.layoutCabFixtures).getChildCount());
        // The unnamed cab that is left is now first, so its label becomes "Cab 1".
        assertEquals("Cab 1", label(fixtures(0, R.id.layoutCabFixtures), 0));
    }
}
