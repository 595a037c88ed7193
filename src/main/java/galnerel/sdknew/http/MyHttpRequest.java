/*
 * Runs one HTTP GET or POST on an AsyncTask started by each constructor, then hands the response
 * text or error message to an OnGetResultInterface callback on the UI thread. Constructors that
 * take loadingText first build a loading dialog through initDialog; the task shows it before the
 * request and dismisses it afterwards. Both task classes share the outer fields url, listParam and
 * result, and the request listener writes into result.
 */
package galnerel.sdknew.http;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.TextView;

import com.brixzen.request.HttpRequest;
import com.brixzen.request.Param;
import com.brixzen.request.RequesMode;
import com.brixzen.request.RequestListener;
import com.shader.mods.minecraftpe.shadermodinstallermcpe.appminecraft.R;

import java.util.ArrayList;

import galnerel.sdknew.customeview.MyLoadingDialog;

public class MyHttpRequest {

    Context context;
    String url;
    OnGetResultInterface onGetResult;
    ArrayList<Param> listParam;
    /**
     * Written by the request listener on the background thread and returned from doInBackground;
     * onPostExecute may overwrite it again.
     */
    String result;

    private AlertDialog.Builder alertDialogBuilderFailed, alertDialogBuilderLoading;
    private AlertDialog alertDialogFailed;
    private Dialog dialogLoading;
    private TextView txtLoading;

    String loadingText;

    /**
     * POST without a loading dialog, so dialogLoading stays null and both task hooks skip the
     * dialog. The fields are set before execute because the task reads them.
     */
    public MyHttpRequest(Context context, ArrayList<Param> listParam, String url, OnGetResultInterface onGetResult) {
        this.context = context;
        this.listParam = listParam;
        this.url = url;
        this.onGetResult = onGetResult;
        new MyHttpPost().execute();
    }

    /**
     * POST with a loading dialog; initDialog must run before execute so that onPreExecute finds
     * dialogLoading and txtLoading already set.
     */
    public MyHttpRequest(Context context, ArrayList<Param> listParam, String url, String loadingText, OnGetResultInterface onGetResult) {
        this.context = context;
        this.listParam = listParam;
        this.url = url;
        this.loadingText = loadingText;
        this.onGetResult = onGetResult;
        initDialog();
        new MyHttpPost().execute();
    }

    public MyHttpRequest(Context context, String url, String loadingText, OnGetResultInterface onGetResult) {
        this.context = context;
        this.url = url;
        this.loadingText = loadingText;
        this.onGetResult = onGetResult;
        initDialog();
        new MyHttpGet().execute();
    }

    /**
     * GET without a dialog; listParam stays null, and the GET task never reads it.
     */
    public MyHttpRequest(Context context, String url, OnGetResultInterface onGetResult) {
        this.context = context;
        this.url = url;
        this.onGetResult = onGetResult;
        new MyHttpGet().execute();
    }

    /**
     * The builder-created dialog is replaced at once by a MyLoadingDialog. txtLoading is found
     * inside that dialog's layout, which its constructor has already inflated with setContentView.
     */
    public void initDialog() {
        alertDialogBuilderLoading = new AlertDialog.Builder(context);
        dialogLoading = alertDialogBuilderLoading.create();

        dialogLoading = new MyLoadingDialog(context, R.layout.dialog_loading);
        txtLoading = dialogLoading.findViewById(R.id.txtLoadingMessage);
                                           
        alertDialogBuilderFailed = new AlertDialog.Builder(context);
        alertDialogBuilderFailed.setTitle("Loading data failed").setMessage("Retry")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialogFailed.dismiss();
                        new MyHttpPost().execute();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialogFailed.cancel();
                    }
                });
        alertDialogFailed = alertDialogBuilderFailed.create();
        // Not cancelable, so the user must pick YES, which dismisses it and starts a new POST, or
        // NO.
        alertDialogFailed.setCancelable(false);
    }

    private class MyHttpGet extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null) {
                txtLoading.setText(loadingText);
                dialogLoading.show();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            HttpRequest httpRequest = new HttpRequest(true, url, RequesMode.Get, new RequestListener() {
                @Override
                public void onFinish(Object o) {
                    result = o.toString();
                }

                @Override
                public void onError(String s) {
                    result = s;
                }
            });
            httpRequest.execute();
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialogLoading != null) {
                dialogLoading.dismiss();
                result = s;
            }
            onGetResult.gotResult(result);
        }
    }

    private class MyHttpPost extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null) {
                txtLoading.setText(loadingText);
                dialogLoading.show();
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            HttpRequest httpRequest = new HttpRequest(true, url, RequesMode.Post, new RequestListener() {
                @Override
                public void onFinish(Object o) {
                    result = o.toString();
                }

                @Override
                public void onError(String s) {
                    result = s;
                }
            });
            // Unlike the GET task, this one attaches the listParam list as request parameters
            // before execute.
            httpRequest.addParameterListParam(listParam);
            httpRequest.execute();
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (dialogLoading != null) {
                dialogLoading.dismiss();
                result = s;
            }
            onGetResult.gotResult(result);
        }
    }

    /**
     * Callers implement this to receive the response body or error message once the request
     * finishes.
     */
    public interface OnGetResultInterface {
        public void gotResult(String result);
    }
}
