/*
 * Shows a full-screen translucent, untitled dialog built from a caller-supplied layout, and lets
 * the caller change its message text after construction.
 */
package galnerel.sdknew.customeview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.shader.mods.minecraftpe.shadermodinstallermcpe.appminecraft.R;

public class MyLoadingDialog extends Dialog{
    TextView txtLoadingMessage;

    public MyLoadingDialog(Context context, int layout) {
        super(context, android.R.style.Theme_Translucent);

        setCanceledOnTouchOutside(false);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);

        setContentView(layout);

        setCanceledOnTouchOutside(true);
        
        // Looked up after setContentView so the view exists; the layout must contain
        // txtLoadingMessage, otherwise this is null and setTextLoadingMessage fails.
        txtLoadingMessage = findViewById(R.id.txtLoadingMessage);
    }
    
    public void setTextLoadingMessage(String str){
        txtLoadingMessage.setText(str);
    }
}
