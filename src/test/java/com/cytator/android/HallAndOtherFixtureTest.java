/*
 * Walks the hall fixture flow for the lantern and station types, and the other-fixture flow,
 * through the app's screens. It checks which fields each screen shows, the toasts for missing
 * input and the rows stored for the current bank. storedHall reads the bank held in CYTATORApp's
 * shared state, so it follows whichever bank the latest flow chose, the "none" bank or a named
 * one. The other-fixture test also checks the photo swap on its first screen and the photo row
 * saved for the fixture.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.BankData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.handlers.HallFixtureDataHandler;

import org.junit.Test;

public class HallAndOtherFixtureTest extends AppTestBase {

    /**
     * Returns the last hall row of the current bank, which is the one the latest flow saved.
     */
    private HallFixtureData storedHall() {
        BankData bank = CYTATORApp.getInstance().getBankData();
        HallFixtureDataHandler halls = halls();
        return (HallFixtureData) halls.getAll(bank.getId()).get(halls.getAll(bank.getId()).size() - 1);
    }

    @Test
    public void hallLanternAndStationWithTheNoneBanksExtraField() {
        newProject("Hall Project");
        click(R.id.btnHallFixtures);
        // None picks the "none" bank without naming one and goes straight to the hall type choice.
        click(R.id.btnNone);
        assertScreen("hall_select");
        click(R.id.btnHallLantern);
        assertScreen("lantern_photo");
        click(R.id.btnNext);
        // On the "none" bank the lantern details also show a floors field, and leaving it empty is
        // refused.
        assertEquals(View.VISIBLE, view(R.id.layoutNumberOfFloor).getVisibility());
        type(R.id.edtNumberOfElevators, "2");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_num_floors), toast());
        type(R.id.edtNumberOfFloors, "5");
        click(R.id.btnNext);
        type(R.id.edtDescription, "Lobby lantern");
        type(R.id.edtComments, "arrows");
        click(R.id.btnNext);
        assertScreen("items_for_quote");
        HallFixtureData lantern = storedHall();
        assertEquals(HallFixtureData.HALL_TYPE_LANTERN, lantern.getHallType());
        assertEquals(2, lantern.getNumOfElevator());
        assertEquals(5, lantern.getNumOfFloor());
        assertEquals("Lobby lantern", lantern.getFixtureName());
        assertEquals("arrows", lantern.getComments());

        // a station on a named bank: floors only
        newBank(R.id.btnHallFixtures, "West", 1, 1);
        click(R.id.btnHallStation);
        click(R.id.btnNext);
        assertScreen("hall_station_details");
        assertEquals(View.GONE, view(R.id.layoutNumberPerFloor).getVisibility());
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_num_floors), toast());
        type(R.id.edtNumberOfFloors, "4");
        click(R.id.btnNext);
        type(R.id.edtDescription, "Call station");
        click(R.id.btnNext);
        assertScreen("items_for_quote");
        HallFixtureData station = storedHall();
        assertEquals(HallFixtureData.HALL_TYPE_STATION, station.getHallType());
        assertEquals(4, station.getNumOfFloor());
        assertEquals("Call station", station.getFixtureName());

        // a station on the "none" bank also needs the number per floor
        click(R.id.btnHallFixtures);
        click(R.id.btnNone);
        click(R.id.btnHallStation);
        click(R.id.btnNext);
        assertEquals(View.VISIBLE, view(R.id.layoutNumberPerFloor).getVisibility());
        type(R.id.edtNumberOfFloors, "3");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_num_per_floors), toast());
        type(R.id.edtNumberPerFloor, "2");
        click(R.id.btnNext);
        assertScreen("station_description");
        // The number per floor is already stored when the description screen opens, before any
        // description is typed.
        assertEquals(2, storedHall().getNumPerFloor());
    }

    @Test
    public void otherFixtureWithPhotoQuantityAndDescription() throws Exception {
        newProject("Other Project");
        newBank(R.id.btnOtherFixtures, "South", 1, 1);
        assertScreen("other_select");
        // Before a photo the back description shows and the image is hidden. Taking a photo swaps
        // the two.
        assertEquals(View.VISIBLE, view(R.id.layoutBackDesc).getVisibility());
        assertEquals(View.GONE, view(R.id.imgPhoto).getVisibility());
        takeCameraPhoto();
        assertEquals(View.GONE, view(R.id.layoutBackDesc).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imgPhoto).getVisibility());
        click(R.id.btnNext);
        assertScreen("qty_required");
        // A quantity of 0 is refused with the quantity toast.
        type(R.id.edtQtyRequired, "0");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_qty_required), toast());
        type(R.id.edtQtyRequired, "4");
        click(R.id.btnNext);
        type(R.id.edtDescription, "Fire service panel");
        type(R.id.edtComments, "keyed");
        click(R.id.btnNext);
        assertScreen("items_for_quote");

        OtherFixtureData other = (OtherFixtureData) others().getAll(CYTATORApp.getInstance().getBankData().getId()).get(0);
        assertEquals(4, other.getFixtureQuantity());
        assertEquals("Fire service panel", other.getFixtureName());
        assertEquals("keyed", other.getComments());
        // The photo is stored under the other fixture's id with the other type, as a front photo
        // (0).
        assertEquals(1, photos().getAll(other.getId(), GlobalConstant.PHOTO_TYPE_OTHER, 0).size());
    }
}
