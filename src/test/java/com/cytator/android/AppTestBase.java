/*
 * Base for Robolectric UI tests that drive the app from the launcher. open starts the activity a
 * launcher button asks for and stores it in activity and controller; the other helpers then act on
 * the last fragment of that activity's fragment manager, tapping views, typing, answering dialogs
 * and idling the main looper so posted work runs before the test looks. takeCameraPhoto fakes the
 * camera app, and the handler getters open the app's database directly so tests can seed rows or
 * check what the screens saved.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytator.android.activities.MainActivity;
import com.cytator.android.activities.RequestActivity;
import com.cytator.android.models.ProjectData;
import com.cytator.android.models.handlers.BankDataHandler;
import com.cytator.android.models.handlers.CabFixtureDataHandler;
import com.cytator.android.models.handlers.HallFixtureDataHandler;
import com.cytator.android.models.handlers.OtherFixtureDataHandler;
import com.cytator.android.models.handlers.PhotoDataHandler;
import com.cytator.android.models.handlers.ProjectDataHandler;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Drives the app as a user does: from the launcher, tapping the views of the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by open; top, view, click and the other screen helpers read it, so open must run before
     * any of them.
     */
    protected FragmentActivity activity;
    protected ActivityController<? extends FragmentActivity> controller;

    /**
     * FileProvider caches each authority's root for the process; Robolectric gives every test
     * a new files folder in the same process, so the cache is cleared between tests.
     */
    @Before
    public void clearFileProviderCache() throws Exception {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no field of that name,
        // which fails every test at setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected MainActivity launcher() {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a launcher button and starts the activity it asked for. */
    protected FragmentActivity open(int buttonId) {
        MainActivity main = launcher();
        main.findViewById(buttonId).performClick();
        // Robolectric only records the launcher's startActivity, so the intent is taken here and
        // its activity built by hand; a button that starts nothing fails the assertNotNull.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends FragmentActivity> cls = (Class<? extends FragmentActivity>) classOf(intent);
        // Building from the intent keeps its extras for the new activity; idle then runs anything
        // its setup posted to the main looper.
        controller = Robolectric.buildActivity(cls, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A ClassNotFoundException becomes an AssertionError so callers need not declare it.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Runs every task queued on the paused main looper; without it, work a click posts has not
        // happened yet when the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list counts as the screen on top; an empty list
        // throws IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }

    protected String topTag() {
        return top().getTag();
    }

    protected View view(int id) {
        View v = top().getView().findViewById(id);
        // The message names the id and the current screen, e.g. "no view btnNext on
        // items_for_quote".
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " on " + topTag(), v);
        return v;
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Unlike click, this does not idle the looper.
     */
    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void clickDialog(int id) {
        // Uses the most recently shown dialog, so an earlier click in the same test must have
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Presses Back until the screen with that tag is on top. */
    protected void backTo(String tag) {
        // Each press is idled so the fragment pop finishes before the tag is read again.
        while (!topTag().equals(tag)) {
            activity.onBackPressed();
            idle();
        }
    }

    /** Stands in for the camera app: writes an image to the file it was handed and returns OK. */
    protected void takeCameraPhoto() throws IOException {
        click(R.id.btnTakePhoto);
        clickDialog(R.id.btnCamera);
        // The intent the photo screen started for a result; the asserts check it is an image
        // capture whose output URI belongs to the app's FileProvider authority.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cytator.android.provider", uri.getAuthority());
        // Takes the URI's last segment as the file name under files/images, so the image lands
        // where that authority points for this app.
        writeImage(new File(activity.getFilesDir(), "images/" + uri.getLastPathSegment()));
        // Delivers RESULT_OK with no data intent, as a camera that wrote to EXTRA_OUTPUT does.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    protected static void writeImage(File file) throws IOException {
        file.getParentFile().mkdirs();
        // deleteOnExit removes the file when the JVM ends, not between tests.
        file.deleteOnExit();
        // Any decodable image will do; a 40x30 red JPEG keeps the file small.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String string(int id) {
        return activity.getString(id);
    }

    protected void assertScreen(String tag) {
        assertEquals(tag, topTag());
    }

    protected ProjectDataHandler projects() {
        // Each getter builds a new handler over the app's open database, the same one the screens
        // write to.
        return new ProjectDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected PhotoDataHandler photos() {
        return new PhotoDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected BankDataHandler banks() {
        return new BankDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected CabFixtureDataHandler cabs() {
        return new CabFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected HallFixtureDataHandler halls() {
        return new HallFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected OtherFixtureDataHandler others() {
        return new OtherFixtureDataHandler(CYTATORApp.getInstance().getDbHelper(), CYTATORApp.getInstance().getDatabase());
    }

    protected ProjectData saveProject(String name, String status) {
        ProjectData project = new ProjectData();
        project.setProjectId(name);
        // Fixed sample answers; only the name and status differ between callers.
        project.setDate("2026-12-01");
        project.setType("modernization");
        project.setReplacedOrReclad("yes");
        project.setButtonVoltage("24 V");
        project.setStatus(status);
        // insert returns the new row id, which is set on the object so later updates and deletes,
        // keyed on id, reach this row.
        project.setId((int) projects().insert(project));
        return project;
    }

    /** The row of the projects list at that position, as the list shows it. */
    protected View row(int position) {
        idle();
        ListView list = (ListView) view(R.id.lstProjects);
        // getChildAt counts only the rows laid out on screen, so the position is made relative to
        // the first visible one: position 5 with first visible 3 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("no row " + position + " shown", row);
        return row;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the launcher: names a new project and answers type, front type and voltage. */
    protected void newProject(String name) {
        // Each step needs the screen the previous click left on top; the final assert checks the
        // flow reached the items_for_quote hub.
        open(R.id.btnNewRequest);
        assertEquals(RequestActivity.class, activity.getClass());
        type(R.id.edtProjectName, name);
        click(R.id.btnNext);
        click(R.id.btnModernization);
        click(R.id.btnYes);
        click(R.id.btn24V);
        assertScreen("items_for_quote");
    }

    /** From the hub: a fixture kind, then a new bank group with its counts. */
    protected void newBank(int fixtureButton, String bank, int elevators, int risers) {
        // Expects the hub on top; the first Next names the bank group and the second submits its
        // elevator and riser counts.
        click(fixtureButton);
        click(R.id.btnNewBankGroup);
        type(R.id.edtBankGroupName, bank);
        click(R.id.btnNext);
        type(R.id.edtNumberOfElevators, "" + elevators);
        type(R.id.edtNumberOfRisers, "" + risers);
        click(R.id.btnNext);
    }

}
