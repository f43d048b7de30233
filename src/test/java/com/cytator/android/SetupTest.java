package com.cytator.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

public class SetupTest extends AppTestBase {

    @Test
    public void savedSetupIsShownAgain() {
        open(R.id.btnSetup);
        int[] fields = {R.id.edtName, R.id.edtEmail, R.id.edtCompany, R.id.edtPhone, R.id.edtState};
        String[] values = {"Ann Lee", "ann@mail.example", "Lift Co", "555-0100", "NY"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals("", ((EditText) view(fields[i])).getText().toString());
            type(fields[i], values[i]);
        }
        click(R.id.btnSave);
        assertTrue(activity.isFinishing());

        open(R.id.btnSetup);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], ((EditText) view(fields[i])).getText().toString());
        }
    }
}
