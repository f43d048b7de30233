/*
 * Drives the gallery path for other-fixture photos under Robolectric with AppTestBase's helpers. A
 * fake media provider serves three image files written to the temp folder, and a new project and
 * bank lead to the photo screen. The test then picks none, then two, then retakes and deletes,
 * checking both the stored photo rows and the thumbnail row after each step.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cytator.android.globals.GlobalConstant;
import com.cytator.android.models.PhotoData;
import com.cytator.android.models.handlers.PhotoDataHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryTest extends AppTestBase {

    /** Stands in for the device's media store: lists the image files the test wrote. */
    public static class MediaStore_ extends ContentProvider {
        /**
         * Static, so it outlives a single test; the test clears it before filling it.
         */
        static final List<String> IMAGES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < IMAGES.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // The DATA column gets the file path and any other requested column the
                    // 1-based row number. With projection {_ID, DATA} and two files, the rows are
                    // (1, first path) and (2, second path).
                    row[c] = projection[c].equals(MediaStore.Images.Media.DATA) ? IMAGES.get(i) : (Object) (i + 1);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each cell index is rendered through the grid's adapter and its viewBg clicked, then Done is
     * pressed; with no indexes only Done runs.
     */
    private void pick(int... cells) {
        GridView grid = (GridView) view(R.id.grdPhotos);
        for (int cell : cells) {
            grid.getAdapter().getView(cell, null, grid).findViewById(R.id.viewBg).performClick();
        }
        click(R.id.btnDone);
    }

    private List<PhotoData> stored(PhotoDataHandler photos) {
        // Only rows with isRearEntrance 0 of the current other fixture, lowest id first.
        return photos.getAll(CYTATORApp.getInstance().getOtherFixtureData().getId(), GlobalConstant.PHOTO_TYPE_OTHER, 0);
    }

    @Test
    public void galleryPicksTwoThenRetakeAndDeleteChangeTheRows() throws Exception {
        MediaStore_.IMAGES.clear();
        for (int i = 0; i < 3; i++) {
            // nanoTime keeps the three names apart within a run and from earlier runs' files in
            // the shared temp folder.
            File file = new File(System.getProperty("java.io.tmpdir"), "gallery-" + System.nanoTime() + ".jpg");
            writeImage(file);
            MediaStore_.IMAGES.add(file.getAbsolutePath());
        }
        // Registered under the media store's authority before the gallery opens, so the gallery's
        // image query reaches MediaStore_.
        Robolectric.setupContentProvider(MediaStore_.class, "media");

        newProject("Gallery Project");
        newBank(R.id.btnOtherFixtures, "Roof", 1, 1);
        PhotoDataHandler photos = photos();

        click(R.id.btnTakePhoto);
        clickDialog(R.id.btnGallery);
        assertScreen("photo_gallery");
        assertEquals(3, ((GridView) view(R.id.grdPhotos)).getAdapter().getCount());
        pick();
        // Done with nothing checked shows the please-select toast and stays on the gallery.
        assertEquals(string(R.string.please_select_photo), toast());
        assertScreen("photo_gallery");
        // Cells 0 and 2 store two rows and two thumbnails, and the screen returns to other_select.
        pick(0, 2);
        assertScreen("other_select");
        assertEquals(2, stored(photos).size());
        ViewGroup thumbs = (ViewGroup) view(R.id.layoutPhotos);
        assertEquals(2, thumbs.getChildCount());

        // retake the first photo from the gallery: same row, new file
        String before = stored(photos).get(0).getFileName();
        thumbs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, view(R.id.btnRetake).getVisibility());
        click(R.id.btnRetake);
        clickDialog(R.id.btnGallery);
        pick(1);
        List<PhotoData> after = stored(photos);
        assertEquals(2, after.size());
        assertNotEquals(before, after.get(0).getFileName());
        assertTrue(new File(GlobalConstant.getPhotoFilePath(after.get(0).getFileName())).exists());

        // delete the second photo
        thumbs.getChildAt(1).performClick();
        // Deleting drops one row and one thumbnail and hides the delete button again.
        click(R.id.btnDelete);
        assertEquals(1, stored(photos).size());
        assertEquals(1, thumbs.getChildCount());
        assertEquals(View.GONE, view(R.id.btnDelete).getVisibility());
    }
}
