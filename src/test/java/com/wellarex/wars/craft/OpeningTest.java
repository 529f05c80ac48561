/*
 * Tests Opening's intro video. On first run the skip text is invisible and does nothing until the
 * video completes, which starts Menu. A second Opening built in the same test shows the skip text
 * at once, and tapping it starts Menu. Another test checks that the skip text follows a stored
 * Spanish language.
 */
package com.wellarex.wars.craft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    @Test
    public void elVideoSeVeEnteroUnaVezYDespuesSePuedeOmitir() {
        // First launch in a fresh Robolectric application, so nothing records the video as seen
        // yet.
        Opening primera = Robolectric.buildActivity(Opening.class).setup().get();
        TextView omitir = primera.findViewById(R.id.opening_text);
        assertEquals(View.INVISIBLE, omitir.getVisibility());
        // performClick runs listeners even on invisible views, so no started activity shows that
        // Opening's own logic ignores the tap.
        omitir.performClick();
        assertNull(shadowOf(primera).getNextStartedActivity());

        VideoView video = primera.findViewById(R.id.videoOpening);
        // Calls the completion listener directly because the shadow VideoView never plays; the
        // listener receives null for its MediaPlayer.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(Menu.class.getName(), shadowOf(primera).getNextStartedActivity().getComponent().getClassName());
        assertTrue(primera.isFinishing());

        // Built in the same test, so whatever the first run stored is still present, and the skip
        // text shows from the start.
        Opening segunda = Robolectric.buildActivity(Opening.class).setup().get();
        omitir = segunda.findViewById(R.id.opening_text);
        assertEquals(View.VISIBLE, omitir.getVisibility());
        // No language is stored in this test, so the skip text is English.
        assertEquals("Skip", omitir.getText().toString());
        omitir.performClick();
        assertEquals(Menu.class.getName(), shadowOf(segunda).getNextStartedActivity().getComponent().getClassName());
        assertTrue(segunda.isFinishing());
    }

    @Test
    public void enEspanolElTextoDeOmitirEsEspanol() {
        RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                .edit().putString("idiomaSiglas", "es").commit();
        Opening opening = Robolectric.buildActivity(Opening.class).setup().get();
        assertEquals("Omitir", ((TextView) opening.findViewById(R.id.opening_text)).getText().toString());
    }
}
