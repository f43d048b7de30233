package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cytator.android.activities.MainActivity;
import com.cytator.android.activities.ProjectsActivity;
import com.cytator.android.activities.RequestActivity;
import com.cytator.android.activities.SetupActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheMenuAndEachActivity() {
        MainActivity main = launcher();
        CYTATORApp app = CYTATORApp.getInstance();
        assertTrue(app.getDatabase().isOpen());
        assertTrue(ImageLoader.getInstance().isInited());

        int[] buttons = {R.id.btnNewRequest, R.id.btnProjects, R.id.btnSetup};
        Class<?>[] opened = {RequestActivity.class, ProjectsActivity.class, SetupActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newRequestStartsWithNoProjectAndNotEditing() {
        MainActivity main = launcher();
        CYTATORApp.getInstance().setProjectData(new com.cytator.android.models.ProjectData());
        CYTATORApp.getInstance().setProjectEditing(true);
        main.findViewById(R.id.btnNewRequest).performClick();
        assertEquals(null, CYTATORApp.getInstance().getProjectData());
        assertEquals(false, CYTATORApp.getInstance().isProjectEditing());
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
