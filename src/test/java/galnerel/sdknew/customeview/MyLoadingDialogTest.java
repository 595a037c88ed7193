/*
 * A Robolectric test that builds a real activity and shows MyLoadingDialog with a message. It then
 * checks that the dialog's text view holds that message, that the window has no title feature and
 * that the window fills the screen in both width and height. Finally it checks that pressing back
 * closes the dialog.
 */
package galnerel.sdknew.customeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.shader.mods.minecraftpe.shadermodinstallermcpe.appminecraft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLoadingDialogTest {

    @Test
    public void showsTheTextFullScreenWithoutTitleAndCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyLoadingDialog dialog = new MyLoadingDialog(activity, R.layout.dialog_loading);
        dialog.setTextLoadingMessage("Loading");
        dialog.show();

        assertEquals("Loading", ((TextView) dialog.findViewById(R.id.txtLoadingMessage)).getText().toString());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);

        // Pressing back must dismiss the dialog, which only happens if the dialog stays
        // cancelable.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
