// The start: runs the game in GameHost (the device stand-in) and plays the script of player
// actions given in -Dscript, e.g. "wait 3, tap 384 330, back, no". Not a test: JUnitCore runs it
// from exec:exec so that the app's own System.exit ends the run.
package com.fenrilin.ninjatap;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptRunner {

    @Test
    public void play() {
        GameHost host = new GameHost(true);
        for (String action : System.getProperty("script", "").split(",")) {
            String[] words = action.trim().split("\\s+");
            System.out.println("> " + action.trim());
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                        break;
                    case "wait":
                        host.seconds(Double.parseDouble(words[1]));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "yes":
                    case "no":
                        if (host.dialog() == null) {
                            System.out.println("no dialog is shown");
                        } else {
                            host.clickDialog(words[0].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
                        }
                        break;
                    case "":
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("not understood: " + action.trim() + " (tap X Y, wait SECONDS, back, yes, no)");
            }
            System.out.print(host.shown());
        }
    }
}
