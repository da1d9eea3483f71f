/*
 * Launches the game on the host and checks the launcher's view layout, the menu's tap targets,
 * steering in play and the back-key dialog. Each test builds its own Play, whose host advances
 * 1/60 s per frame, so seconds(0.5) runs 30 frames and every tap adds two. State comes from Play's
 * reflective getters, with stage 0 on the menu and 1 in play.
 */
package com.fenrilin.ninjatap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void launchShowsTheGameUnderTheBannerAndReachesTheMenu() {
        Play play = new Play();
        // Child order is checked: index 0 must be the GL view libGDX draws into, and index 1 the
        // banner.
        ViewGroup layout = (ViewGroup) ((ViewGroup) play.host.activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
        assertTrue(layout.getChildAt(1) instanceof AdView);

        play.host.seconds(0.5);
        assertEquals(0, play.stage());
        assertTrue(((Music) play.get("music1")).isPlaying());
    }

    @Test
    public void startTapStartsPlayAndATapBesideTheButtonsDoesNot() {
        Play play = new Play();
        // (100, 100) misses both buttons used below, START at (384, 330) and the website at (384,
        // 550), so neither the stage changes nor an activity starts.
        play.host.tap(100, 100);
        assertEquals(0, play.stage());
        assertNull(shadowOf(play.host.activity).getNextStartedActivity());

        float vx = play.ninja().getLinearVelocity().x;
        play.host.tap(384, 330);
        assertEquals(1, play.stage());
        assertEquals("the START tap does not steer", vx, play.ninja().getLinearVelocity().x, 0f);
        float y = play.ninja().getPosition().y;
        play.host.seconds(1);
        // 60 frames carry the ninja about 3 units up, a climb speed of 3 units a second.
        assertEquals(3f, play.ninja().getPosition().y - y, 0.1f);
    }

    @Test
    public void websiteTapOpensTheSite() {
        Play play = new Play();
        play.host.tap(384, 550);
        Intent intent = shadowOf(play.host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.gamestudio.example", intent.getDataString());
        assertEquals(0, play.stage());
    }

    @Test
    public void tapInPlayReversesTheNinjaButNotWhileItIsDead() {
        Play play = new Play().start();
        play.host.seconds(0.5);
        float vx = play.ninja().getLinearVelocity().x;
        // (384, 900) is below every button, so in play it only steers.
        play.host.tap(384, 900);
        assertEquals(-vx, play.ninja().getLinearVelocity().x, 1e-4f);
        assertEquals(3f, play.ninja().getLinearVelocity().y, 1e-4f);

        // The second tap turns the ninja back the way Play.start left it, toward the left wall,
        // where climbing to 3.5 meets the enemy.
        play.host.tap(384, 900);
        play.climbTo(3.5f);
        play.host.seconds(0.5);
        assertEquals("the enemy has hit the ninja", 0, play.game.ninja.nState);
        play.host.tap(384, 900);
        assertNotEquals(3f, play.ninja().getLinearVelocity().y, 0.5f);
        assertEquals(0f, play.ninja().getLinearVelocity().x, 0.5f);
    }

    @Test
    public void backAsksWithADialogThatCannotBeCancelledAndNoPlaysOn() {
        Play play = new Play();
        play.host.back();
        AlertDialog dialog = play.host.dialog();
        assertEquals("Ninja Tap", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());

        // The negative button must close the dialog and keep the activity running, so a later
        // START tap still reaches play.
        play.host.clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(play.host.activity.isFinishing());
        play.host.tap(384, 330);
        assertEquals(1, play.stage());
    }
}
