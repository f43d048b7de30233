/*
 * Saves a submitted and an unsubmitted project, then checks the projects list. It edits the
 * draft's name, type and push-button voltage from the edit options screen and confirms the stored
 * values. Finally it deletes the submitted project through its confirm dialogs, all with
 * AppTestBase's helpers.
 */
package com.cytator.android;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;


import com.cytator.android.models.ProjectData;

import org.junit.Test;

public class ProjectsTest extends AppTestBase {

    @Test
    public void projectsAreListedEditedInPlaceAndDeleted() {
        launcher();
        saveProject("Sent", "submitted");
        saveProject("Draft", "");
        open(R.id.btnProjects);
        assertEquals(2, ((ListView) view(R.id.lstProjects)).getAdapter().getCount());
        // The list shows the projects in the order saved here: Sent first with the submitted
        // label, the draft second with the not-submitted one.
        assertEquals(string(R.string.submitted), text(row(0), R.id.txtStatus));
        assertEquals("Draft", text(row(1), R.id.txtName));
        assertEquals("2026-12-01", text(row(1), R.id.txtDate));
        assertEquals(string(R.string.not_submitted), text(row(1), R.id.txtStatus));

        row(1).findViewById(R.id.layoutProject).performClick();
        clickDialog(R.id.btnEdit);
        assertScreen("edit_option");
        assertEquals("Draft", text(top().getView(), R.id.txtProjectName));
        assertEquals(string(R.string.modernization), text(top().getView(), R.id.txtProjectType));

        click(R.id.btnProjectName);
        type(R.id.edtProjectName, "Draft 2");
        click(R.id.btnNext);
        assertScreen("edit_option");
        assertEquals("Draft 2", text(top().getView(), R.id.txtProjectName));
        click(R.id.btnProjectType);
        click(R.id.btnDontKnow);
        assertScreen("edit_option");
        assertEquals(string(R.string.i_dont_know), text(top().getView(), R.id.txtProjectType));
        click(R.id.btnPushBtnVoltage);
        click(R.id.btn120V);
        assertEquals(string(R.string.voltage_120), text(top().getView(), R.id.txtPushBtnVoltage));

        // getAll has no order, so get(1) is taken as the draft saved second.
        ProjectData stored = projects().getAll().get(1);
        assertEquals("Draft 2", stored.getProjectId());
        // The row keeps its own values, "do not know" and "120 V", not the labels the screen
        // shows.
        assertEquals("do not know", stored.getType());
        assertEquals("120 V", stored.getButtonVoltage());
        // back on the list, the row shows the new name
        backTo("project_list");
        assertEquals("Draft 2", text(row(1), R.id.txtName));
        row(1).findViewById(R.id.layoutProject).performClick();
        clickDialog(R.id.btnEdit);
        // Next from the draft's edit options leads to items_for_quote.
        click(R.id.btnNext);
        assertScreen("items_for_quote");

        // delete the submitted one, through both dialogs
        open(R.id.btnProjects);
        row(0).findViewById(R.id.layoutProject).performClick();
        clickDialog(R.id.btnDelete);
        // No leaves both projects stored.
        clickDialog(R.id.btnNo);
        assertEquals(2, projects().getAll().size());
        row(0).findViewById(R.id.layoutProject).performClick();
        clickDialog(R.id.btnDelete);
        clickDialog(R.id.btnYes);
        // After Yes, a dialog names the deleted project, "Sent", and OK closes it. Then only the
        // draft is left, in both the table and the list.
        assertEquals("Sent", text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtName));
        clickDialog(R.id.btnOK);
        assertEquals(1, projects().getAll().size());
        assertEquals(1, ((ListView) view(R.id.lstProjects)).getAdapter().getCount());
        assertEquals("Draft 2", text(row(0), R.id.txtName));
    }
}
