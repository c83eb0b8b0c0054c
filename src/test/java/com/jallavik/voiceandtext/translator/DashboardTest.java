package com.jallavik.voiceandtext.translator;

import static org.junit.Assert.assertEquals;

import com.ifocus.speechtotext.R;
import com.jallavik.voiceandtext.translator.ActivityUi.ActivityDashboard;
import com.jallavik.voiceandtext.translator.Utility.AvailableLanguages;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class DashboardTest extends AppTestSupport {

    @Test
    public void launcherLoadsLanguagesAndAsksForThem() throws Exception {
        ActivityController<ActivityDashboard> screen = launch("ActivityDashboard");
        assertEquals(25, AvailableLanguages.getLanguages().size());
        assertEquals("From Language", text(screen.get(), R.id.txt_from_language));
        assertEquals("To Language", text(screen.get(), R.id.txt_to_language));
    }
}
