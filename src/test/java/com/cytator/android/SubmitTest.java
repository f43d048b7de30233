package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cytator.android.activities.SetupActivity;
import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.ProjectData;
import com.cytator.android.models.handlers.PhotoDataHandler;
import com.cytator.android.preferences.AppPreference;
import com.cytator.android.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubs.ServerStub;

public class SubmitTest extends AppTestBase {

    private static final String[] SETUP_KEYS = {"key_your_name", "key_your_email", "key_your_company", "key_your_phone", "key_your_state"};

    /** A project with a bank, a center-opening cab and two photos, opened on the submit screen. */
    private ProjectData openSubmit(boolean setupFilled) throws Exception {
        launcher();
        for (String key : SETUP_KEYS) {
            AppPreference.setSharedPrefValue(CYTATORApp.getInstance(), key, setupFilled ? "v-" + key : "");
        }
        ProjectData project = saveProject("Tower Z", "");
        BankData bank = new BankData();
        bank.setProjectId(project.getId());
        bank.setName("East");
        bank.setId((int) banks().insert(bank));
        CabFixtureData cab = new CabFixtureData();
        cab.setProjectId(project.getId());
        cab.setBankId(bank.getId());
        cab.setOpenType(GlobalConstant.OPEN_TYPE_CO);
        cab.setHasRearEntrance("no");
        cab.setFixtureName("Car 1");
        cab.setId((int) cabs().insert(cab));
        HallFixtureData hall = new HallFixtureData();
        hall.setBankId(bank.getId());
        hall.setHallType(1);
        hall.setFixtureName("Lobby");
        halls().insert(hall);
        OtherFixtureData other = new OtherFixtureData();
        other.setBankId(bank.getId());
        other.setFixtureName("Key switch");
        others().insert(other);
        PhotoDataHandler photos = photos();
        for (int i = 0; i < 2; i++) {
            File camera = new File(System.getProperty("java.io.tmpdir"), "cam" + i + ".jpg");
            writeImage(camera);
            PhotoData photo = new PhotoData();
            photo.setQuoteId(cab.getId());
            photo.setType(GlobalConstant.PHOTO_TYPE_CAB_CO);
            photo.setFileName("p" + i + "-" + System.nanoTime() + ".jpg");
            Utils.copyFile(camera.getPath(), GlobalConstant.getPhotoFilePath(photo.getFileName()));
            photos.insert(photo);
        }

        open(R.id.btnProjects);
        row(0).findViewById(R.id.layoutProject).performClick();
        clickDialog(R.id.btnSubmit);
        assertScreen("submit_project");
        assertEquals("Tower Z", text(top().getView(), R.id.txtProjectName));
        assertEquals("2026-12-01", text(top().getView(), R.id.txtProjectDate));
        assertEquals(string(R.string.not_submitted), text(top().getView(), R.id.txtProjectStatus));
        return project;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static File newStore() throws Exception {
        return Files.createTempDirectory("server-stub").toFile();
    }

    private ServerStub startStub(File store) throws Exception {
        return new ServerStub(Integer.getInteger("cytator.proxy.port"), new File(System.getProperty("stub.keys"), "server.p12"), store);
    }

    @Test
    public void projectAndPhotosReachTheServer() throws Exception {
        File store = newStore();
        try (ServerStub stub = startStub(store)) {
            ProjectData project = openSubmit(true);
            click(R.id.btnSubmit);
            await(() -> "submit_confirm".equals(topTag()));
        }
        File[] json = store.listFiles((dir, name) -> name.endsWith(".json"));
        assertEquals(1, json.length);
        JSONObject posted = new JSONObject(new String(Files.readAllBytes(json[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("Tower Z", posted.getString("projectName"));
        assertEquals("v-key_your_email", posted.getString("email"));
        JSONObject data = new JSONObject(posted.getString("projectData"));
        assertEquals("v-key_your_phone", data.getJSONObject("setup").getString("phone"));
        JSONObject cab = data.getJSONArray("bank_list").getJSONObject(0).getJSONArray("cab_fixtures").getJSONObject(0);
        assertEquals("Car 1", cab.getString("fixture_name"));
        assertEquals("cab1", cab.getString("fixture_id"));
        JSONObject bankJSON = data.getJSONArray("bank_list").getJSONObject(0);
        assertEquals("hall1", bankJSON.getJSONArray("hall_fixtures").getJSONObject(0).getString("fixture_id"));
        assertEquals("other1", bankJSON.getJSONArray("other_fixtures").getJSONObject(0).getString("fixture_id"));
        assertEquals(2, cab.getJSONArray("photo").length());
        for (int i = 0; i < 2; i++) {
            String url = cab.getJSONArray("photo").getJSONObject(i).getString("photo_url");
            String stored = url.substring(url.indexOf("/uploads/") + "/uploads/".length());
            assertTrue(url, new File(store, stored).length() > 0);
        }
        assertEquals("submitted", projects().getAll().get(0).getStatus());

        click(R.id.btnOK);
        assertScreen("project_list");
        assertEquals(string(R.string.submitted), text(row(0), R.id.txtStatus));
    }

    @Test
    public void anEmptySetupFieldLeadsToTheSetup() throws Exception {
        openSubmit(false);
        click(R.id.btnSubmit);
        clickDialog(R.id.btnGoToSetup);
        assertEquals(SetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", projects().getAll().get(0).getStatus());
    }

    @Test
    public void withTheServerDownTheProjectStaysNotSubmitted() throws Exception {
        openSubmit(true);
        click(R.id.btnSubmit);
        await(() -> string(R.string.err_msg_image_upload_failure).equals(toast()));
        assertScreen("submit_project");
        assertEquals("", projects().getAll().get(0).getStatus());
    }

    @Test
    public void aMissingPhotoFileEndsTheSubmitWithAMessage() throws Exception {
        openSubmit(true);
        assertTrue(new File(GlobalConstant.getPhotoFilePath(photos().getAll().get(0).getFileName())).delete());
        click(R.id.btnSubmit);
        assertEquals(string(R.string.err_msg_image_upload_failure), toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", projects().getAll().get(0).getStatus());
    }
}
