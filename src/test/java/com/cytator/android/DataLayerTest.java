/*
 * Tests the data handlers and helper utilities directly, without walking the screens. Before each
 * test a launcher activity opens and a project "P1" is saved, and its id scopes the bank queries.
 * The tests cover project update and delete, the special "none" bank, photo filtering by quote,
 * type and side, ordering in filtered fixture queries, and cursor closing on empty results. One
 * test uses a separate database whose cursor factory records every cursor opened. The last test
 * covers preferences, EditText number parsing, file copying and bitmap decoding.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.cytator.android.models.BankData;
import com.cytator.android.models.CabFixtureData;
import com.cytator.android.models.HallFixtureData;
import com.cytator.android.models.OtherFixtureData;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.ProjectData;
import com.cytator.android.models.handlers.BankDataHandler;
import com.cytator.android.models.handlers.CabFixtureDataHandler;
import com.cytator.android.models.handlers.HallFixtureDataHandler;
import com.cytator.android.models.handlers.OtherFixtureDataHandler;
import com.cytator.android.models.handlers.PhotoDataHandler;
import com.cytator.android.models.handlers.ProjectDataHandler;
import com.cytator.android.sqlite.CustomSQLiteHelper;
import com.cytator.android.preferences.AppPreference;
import com.cytator.android.utils.ConversionUtils;
import com.cytator.android.utils.Utils;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules of the data layer that the screens rest on, through the handlers as they call them. */
public class DataLayerTest extends AppTestBase {

    private BankDataHandler banks;
    private PhotoDataHandler photos;
    /**
     * Id of the "P1" project saved before each test, used as the owner of the banks below.
     */
    private int projectId;

    @Before
    public void openDatabase() {
        activity = launcher();
        banks = banks();
        photos = photos();
        projectId = saveProject("P1", "").getId();
    }

    @Test
    public void projectRowIsWrittenUpdatedReadBackAndDeleted() {
        // The duplicate check matches the exact name only: "p1" does not count as a duplicate of
        // "P1".
        assertTrue(projects().checkProjectIdDuplicate("P1"));
        assertFalse(projects().checkProjectIdDuplicate("P2"));
        assertFalse(projects().checkProjectIdDuplicate("p1"));
        // Deleting this row leaves zero projects, so P1 is the only project at this point.
        ProjectData project = projects().getAll().get(0);
        project.setStatus("submitted");
        assertTrue(projects().update(project));
        assertEquals("submitted", projects().getAll().get(0).getStatus());
        assertTrue(projects().delete(project));
        assertEquals(0, projects().getAll().size());
    }

    @Test
    public void banksOfAProjectWithTheNoneBankOnlyWhenAsked() {
        // A "none" bank not yet stored comes back with id 0, the none flag and -1 as its elevator
        // count.
        BankData none = banks.createNewBankWithName(projectId, "none");
        assertEquals(0, none.getId());
        assertTrue(none.isNoneBank());
        assertEquals(-1, none.getNumOfElevator());
        none.setId((int) banks.insert(none));
        BankData east = banks.createNewBankWithName(projectId, "East");
        east.setId((int) banks.insert(east));
        // A bank of another project is inserted to show that getAll filters by project id.
        banks.insert(banks.createNewBankWithName(projectId + 1, "Other project"));

        // Once a "none" bank is stored for the project, asking for it again returns the stored one
        // with the same id.
        assertEquals(none.getId(), banks.createNewBankWithName(projectId, "none").getId());
        // With true the none bank is included and listed first. With false only named banks such
        // as East are returned.
        List<BankData> all = banks.getAll(projectId, true);
        assertEquals(2, all.size());
        assertEquals("none", all.get(0).getName());
        List<BankData> named = banks.getAll(projectId, false);
        assertEquals(1, named.size());
        assertEquals("East", named.get(0).getName());

        east.setNumOfElevator(0);
        banks.update(east);
        // The raw selection form of getAll shows that 0 is stored and read back as 0, not replaced
        // by the none bank's -1.
        assertEquals(0, banks.getAll("id=" + east.getId(), null, null, null, null).get(0).getNumOfElevator());
        banks.delete(east);
        assertEquals(1, banks.getAll(projectId, true).size());
    }

    @Test
    public void photosAreListedPerFixtureTypeAndSide() {
        // Each row is {quoteId, type, isRearEntrance}. Rows 0 and 4 both match (7, 1, 0), and the
        // file names f0 to f4 follow from the row count before each insert.
        int[][] rows = {{7, 1, 0}, {7, 1, 1}, {7, 2, 0}, {8, 1, 0}, {7, 1, 0}};
        for (int[] row : rows) {
            PhotoData photo = new PhotoData();
            photo.setQuoteId(row[0]);
            photo.setType(row[1]);
            photo.setIsRearEntrance(row[2]);
            photo.setFileName("f" + photos.getAll().size() + ".jpg");
            photos.insert(photo);
        }
        List<PhotoData> front = photos.getAll(7, 1, 0);
        assertEquals(2, front.size());
        // Matching photos come back in insertion order.
        assertEquals("f0.jpg", front.get(0).getFileName());
        assertEquals("f4.jpg", front.get(1).getFileName());
        assertEquals(1, photos.getAll(7, 1, 1).size());
        photos.delete(front.get(0));
        assertEquals(1, photos.getAll(7, 1, 0).size());
        // Deleting one photo removes only that row: 5 rows become 4.
        assertEquals(4, photos.getAll().size());
    }

    @Test
    public void filteredFixtureQueriesApplyTheirOrder() {
        CabFixtureDataHandler cabs = cabs();
        HallFixtureDataHandler halls = halls();
        OtherFixtureDataHandler others = others();
        // No bank id is set on these rows, and each query selects bankId 0 to find both. "id desc"
        // must then put "second" first in all three tables.
        for (String name : new String[] {"first", "second"}) {
            CabFixtureData cab = new CabFixtureData();
            cab.setFixtureName(name);
            cabs.insert(cab);
            HallFixtureData hall = new HallFixtureData();
            hall.setFixtureName(name);
            halls.insert(hall);
            OtherFixtureData other = new OtherFixtureData();
            other.setFixtureName(name);
            others.insert(other);
        }
        assertEquals("second", cabs.getAll("bankId = ?", new String[] {"0"}, null, null, "id desc").get(0).getFixtureName());
        assertEquals("second", halls.getAll("bankId = ?", new String[] {"0"}, null, null, "id desc").get(0).getFixtureName());
        assertEquals("second", others.getAll("bankId = ?", new String[] {"0"}, null, null, "id desc").get(0).getFixtureName());
    }

    @Test
    public void queriesThatFindNoRowsCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        // The cursor factory records every cursor the handlers open on this in-memory database.
        // The helper's onCreate builds the tables in it, so every query below finds no rows.
        SQLiteDatabase db = SQLiteDatabase.create((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        });
        CustomSQLiteHelper helper = CYTATORApp.getInstance().getDbHelper();
        helper.onCreate(db);
        CabFixtureDataHandler cabs = new CabFixtureDataHandler(helper, db);
        HallFixtureDataHandler halls = new HallFixtureDataHandler(helper, db);
        OtherFixtureDataHandler others = new OtherFixtureDataHandler(helper, db);
        assertEquals(0, cabs.getAll().size() + cabs.getAll("bankId = ?", new String[] {"1"}, null, null, null).size() + cabs.getAll(1).size());
        assertEquals(0, halls.getAll().size() + halls.getAll("bankId = ?", new String[] {"1"}, null, null, null).size() + halls.getAll(1).size());
        assertEquals(0, others.getAll().size() + others.getAll("bankId = ?", new String[] {"1"}, null, null, null).size() + others.getAll(1).size());
        new BankDataHandler(helper, db).createNewBankWithName(1, "East");
        assertEquals(0, new PhotoDataHandler(helper, db).getAll(1, 1, 0).size() + new ProjectDataHandler(helper, db).getAll().size());
        // Twelve counts all the cursors opened by the calls above. Every one must be closed even
        // though none returned a row.
        assertEquals(12, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
        db.close();
    }

    @Test
    public void preferencesConversionsAndFiles() throws Exception {
        // An unset preference reads as the empty string.
        assertEquals("", AppPreference.getStringPrefValue(activity, "key_your_name"));
        AppPreference.setSharedPrefValue(activity, "key_your_state", "TX");
        // The setup JSON takes "state" from the key_your_state preference, and an unset name gives
        // "".
        assertEquals("TX", AppPreference.getSetupPostJSON(activity).getString("state"));
        assertEquals("", AppPreference.getSetupPostJSON(activity).getString("name"));

        EditText edit = new EditText(activity);
        edit.setText("");
        // Empty and non-numeric text both parse to 0, and "12" parses to 12.
        assertEquals(0, ConversionUtils.getIntegerFromEditText(edit));
        edit.setText("abc");
        assertEquals(0, ConversionUtils.getIntegerFromEditText(edit));
        edit.setText("12");
        assertEquals(12, ConversionUtils.getIntegerFromEditText(edit));

        File source = new File(activity.getCacheDir(), "src.jpg");
        writeImage(source);
        // The target lies in a folder not created first, yet the copy ends with the same length as
        // the source.
        File target = new File(activity.getCacheDir(), "new-folder/copy.jpg");
        Utils.copyFile(source.getPath(), target.getPath());
        assertEquals(source.length(), target.length());
        // A size of 0 decodes at the full 40-pixel width, 10 decodes smaller, and a missing file
        // gives null.
        Bitmap full = Utils.getSafeDecodeBitmap(target.getPath(), 0);
        assertEquals(40, full.getWidth());
        assertTrue(Utils.getSafeDecodeBitmap(target.getPath(), 10).getWidth() < 40);
        assertNull(Utils.getSafeDecodeBitmap(new File(activity.getCacheDir(), "missing.jpg").getPath(), 0));
        assertEquals("1.3.1", Utils.getVersionName(activity));
    }
}
