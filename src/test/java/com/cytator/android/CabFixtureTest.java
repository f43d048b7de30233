/*
 * Walks the cab fixture flow through the app's screens with the shared UI helpers, then checks
 * what reached the database and the photo folder. The first test covers two cabs of one bank: a
 * rear-entrance, center-opening cab with front and rear photos and a similar-elevator count, then
 * a plain single-side-opening cab. The second test turns the device on a photo screen. Both take
 * the current cab from CYTATORApp's shared state right after the opening type is chosen, because
 * later photos and rows are keyed by that cab's id.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.handlers.CabFixtureDataHandler;
import com.cytator.android.models.handlers.PhotoDataHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

public class CabFixtureTest extends AppTestBase {

    @Test
    public void cabWithRearEntranceThenAnotherElevatorOfTheSameBank() throws Exception {
        newProject("Cab Project");
        // The bank is made with 2 elevators, and the bank details screen shown for the next cab
        // must still show that 2.
        newBank(R.id.btnCabFixtures, "North", 2, 1);
        assertScreen("elevator_entrance");
        // Yes here is stored as "yes" in the cab's rear-entrance field.
        click(R.id.btnYes);
        click(R.id.btnCenterOpening);
        assertScreen("co_photo");
        // This cab is held now because moving to the next cab makes a new current record with a
        // new id.
        CabFixtureData cab = CYTATORApp.getInstance().getCabFixtureData();

        takeCameraPhoto();
        // Each photo taken adds one thumbnail to this layout.
        assertEquals(1, ((ViewGroup) view(R.id.layoutPhotos)).getChildCount());
        // the camera opens again for the next photo
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        click(R.id.btnNext);
        assertScreen("co_rear_photo");
        // back on the front screen, the camera's photo is still a front one
        activity.onBackPressed();
        idle();
        takeCameraPhoto();
        assertEquals(2, ((ViewGroup) view(R.id.layoutPhotos)).getChildCount());
        click(R.id.btnNext);
        takeCameraPhoto();
        click(R.id.btnNext);
        assertScreen("other_elevator");

        PhotoDataHandler photos = photos();
        // rear 0 expects 2 front photos and rear 1 expects 1 rear photo, and each list's first
        // file must exist on disk and be non-empty.
        for (int rear = 0; rear <= 1; rear++) {
            List<PhotoData> list = photos.getAll(cab.getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, rear);
            assertEquals(2 - rear, list.size());
            assertTrue(new File(GlobalConstant.getPhotoFilePath(list.get(0).getFileName())).length() > 0);
        }

        click(R.id.btnYes);
        // A similar count of 0 is refused with a toast, and the screen stays put.
        type(R.id.edtHowMany, "0");
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_similar_count), toast());
        type(R.id.edtHowMany, "2");
        click(R.id.btnNext);
        assertScreen("name_for_elevator");
        // An empty elevator name is refused, so the name screen stays until one is typed.
        click(R.id.btnNext);
        assertEquals(string(R.string.valid_msg_input_fixture_name), toast());
        type(R.id.edtNameForElevator, "Car 1");
        type(R.id.edtComments, "old buttons");
        click(R.id.btnNext);
        assertScreen("have_different_elevator");
        click(R.id.btnYes);
        assertScreen("take_next_elevator");
        click(R.id.btnNext);

        // the next cab of the same bank: its details are shown again, and a new record is made
        assertScreen("bank_group_details");
        assertEquals("2", ((EditText) view(R.id.edtNumberOfElevators)).getText().toString());
        CabFixtureData next = CYTATORApp.getInstance().getCabFixtureData();
        assertNotEquals(cab.getId(), next.getId());
        assertEquals(cab.getBankId(), next.getBankId());

        CabFixtureDataHandler cabs = cabs();
        // Index 0 is the first cab inserted for this bank, whose answers were all saved by this
        // point.
        CabFixtureData stored = (CabFixtureData) cabs.getAll(cab.getBankId()).get(0);
        assertEquals("yes", stored.getHasRearEntrance());
        assertEquals("center opening", stored.getOpenType());
        assertEquals("yes", stored.getSimilarElevator());
        assertEquals(2, stored.getSimilarElevatorCount());
        assertEquals("Car 1", stored.getFixtureName());
        assertEquals("old buttons", stored.getElevatorComments());
        assertEquals("yes", stored.getMoreElevator());

        // second cab: no rear entrance, single side opening, no similar, no other
        click(R.id.btnNext);
        click(R.id.btnNo);
        click(R.id.btnSSOpening);
        assertScreen("sso_photo");
        // Next is allowed on the single-side-opening photo screen with no photo taken.
        click(R.id.btnNext);
        assertScreen("other_elevator");
        click(R.id.btnNo);
        assertScreen("have_different_elevator");
        click(R.id.btnNo);
        assertScreen("items_for_quote");
        // The bank now holds both cabs, and the second row is the single side opening one.
        assertEquals(2, cabs.getAll(cab.getBankId()).size());
        assertEquals("single side opening", ((CabFixtureData) cabs.getAll(cab.getBankId()).get(1)).getOpenType());
    }

    @Test
    public void turningTheDeviceOnAPhotoScreenKeepsTheScreenAndThePhoto() throws Exception {
        newProject("Turned");
        newBank(R.id.btnCabFixtures, "West", 1, 1);
        click(R.id.btnNo);
        click(R.id.btnCenterOpening);
        assertScreen("co_photo");
        CabFixtureData cab = CYTATORApp.getInstance().getCabFixtureData();

        // Switching to landscape recreates the activity, so the field is taken again from the
        // controller before the screen and photo are checked.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        activity = controller.get();
        idle();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.getResources().getConfiguration().orientation);
        assertScreen("co_photo");
        takeCameraPhoto();
        assertEquals(1, ((ViewGroup) view(R.id.layoutPhotos)).getChildCount());
        // The photo is stored under the cab chosen before the turn, as a front photo (0).
        assertEquals(1, photos().getAll(cab.getId(), GlobalConstant.PHOTO_TYPE_CAB_CO, 0).size());
    }
}
