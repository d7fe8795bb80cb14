/*
 * A dialog that the user cannot dismiss, which downloads a file from Config.downloadUri to
 * Config.downloadSaveDirPath as soon as it is created and shows the progress. An AsyncTask runs
 * the download off the UI thread. The download sends Message codes to a Handler, which updates the
 * progress bar and texts, dismisses the dialog on cancel, shows a warning and then exits the app
 * on failure, or passes the saved file to FileHelper.installApp on success. The cancel button only
 * sets a flag, and the read loop checks it before writing each chunk.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import api.ToastCallback;

import cn.net.ixdevia.R;

import configuration.Config;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import library.ActivityHelper;
import library.FileHelper;
import library.ToastHelper;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    private ProgressBar pd_Pgrogress;
    private TextView tv_count, tv_total, tv_percentage;
    private TextView cancel_downlaod;

    /**
     * These what codes tell the handler messages apart. DOWNLOAD_COUNT carries the total content
     * length in arg1, and DOWNLOAD_TOTAL carries the bytes written so far.
     */
    private static final int DOWNLOAD_COUNT = 0x1111;
    private static final int DOWNLOAD_TOTAL = 0x2222;
    private static final int DOWNLOAD_COMPLETE = 0x3333;
    private static final int DOWNLOAD_CANCEL = 0x4444;
    private static final int DOWNLOAD_FAIL = 0x5555;


    private DownLoadAsyncTask downLoadAsyncTask;
    /**
     * The Handler is created with no Looper argument during field setup, so it runs on the thread
     * that constructs the dialog. That is why the background download can send it messages that
     * then touch views safely.
     */
    private DownloadDialogHandler downloadDialogHandler = new DownloadDialogHandler();
    private Context mContex;
    /**
     * Set by the cancel button and read by the download loop. Nothing resets it, so once set it
     * stays true for the life of this dialog.
     */
    private boolean isCancelDownload = false;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContex = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewProgress = null;
        viewProgress = LayoutInflater.from(mContex).inflate(R.layout.download_app_dialog, null);
        setContentView(viewProgress);
        pd_Pgrogress = (ProgressBar) findViewById(R.id.pd_Pgrogress);
        tv_percentage = (TextView) findViewById(R.id.tv_percentage);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_total = (TextView) findViewById(R.id.tv_total);
        cancel_downlaod = (TextView) findViewById(R.id.cancel_downlaod);

        cancel_downlaod.setOnClickListener(this);
        // Back presses and outside touches cannot close the dialog. It closes only through
        // DOWNLOAD_CANCEL after the cancel button is pressed.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // onCreate runs when the dialog is first shown, so the download starts then, not when the
        // dialog is constructed.
        downLoadAsyncTask = new DownLoadAsyncTask();
        downLoadAsyncTask.execute();
    }

    @Override
    public void onClick(View view) {
        // The click does not dismiss the dialog. The background loop sees the flag, stops, and
        // sends DOWNLOAD_CANCEL, and the handler then dismisses the dialog.
        if (view.getId() == R.id.cancel_downlaod) { //取消下载
            isCancelDownload = true;
        }
    }

    private class DownloadDialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A one-element array lets the anonymous toast callback below assign the Handler it
            // creates.
            final Handler[] handler = new Handler[1];
            switch (msg.what) {
                case DownloadDialog.DOWNLOAD_COUNT:
                    // arg1 is the response's content length. It sets both the total label and the
                    // progress bar maximum, so it must arrive before any DOWNLOAD_TOTAL messages.
                    tv_total.setText("/" + FileHelper.getTotalSize(msg.arg1));
                    pd_Pgrogress.setMax(msg.arg1);
                    break;
                case DownloadDialog.DOWNLOAD_TOTAL:
                    pd_Pgrogress.setProgress(msg.arg1);
                    // The division is done in float before the result is truncated. For example,
                    // 512 bytes of a 2048-byte maximum gives 0.25 × 100 = 25%.
                    int progress = (int) ((((float) msg.arg1) / pd_Pgrogress.getMax()) * 100);
                    tv_percentage.setText(progress + "%");
                    tv_count.setText(FileHelper.getTotalSize(msg.arg1));
                    break;
                case DownloadDialog.DOWNLOAD_CANCEL:
                    dismiss();
                    break;
                case DownloadDialog.DOWNLOAD_FAIL:
                    // Only after the warning toast reports completion is the app exit scheduled,
                    // 500 ms later.
                    ToastHelper.warning((AppCompatActivity) mContex, "下载失败", new ToastCallback() {
                        @Override
                        public void onComplete() {

                            handler[0] = new Handler();
                            handler[0].postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    ActivityHelper.getInstance().AppExit(mContex);
                                }

                            }, 500);
                        }
                    });
                    break;
                case DownloadDialog.DOWNLOAD_COMPLETE:
                    // Installs the file from the same path the download loop wrote to.
                    FileHelper.installApp((AppCompatActivity) mContex, new File(Config.downloadSaveDirPath));
                    break;
            }
        }
    }


    /**
     * 下载数据
     */
    public void downloadApkFile() {
        // Runs on the AsyncTask thread. It ends by sending one of DOWNLOAD_COMPLETE,
        // DOWNLOAD_CANCEL or DOWNLOAD_FAIL, and sends progress messages before that.
        try {
            URL url;
            //判断sd卡是否存在
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {

                // Only reached when external storage is mounted. Otherwise the method sends
                // DOWNLOAD_FAIL and returns. The save directory tree is created when it is
                // missing.
                File pathFile = new File(Config.downloadSaveDir);
                if (!pathFile.exists()) {
                    pathFile.mkdirs();
                }
                url = new URL(Config.downloadUri);

                // 打开连接
                URLConnection con;
                con = url.openConnection();
                HttpURLConnection httpConn = (HttpURLConnection) con;

                BufferedInputStream inStream = null;
                BufferedOutputStream out = null;
                try {
                    inStream = new BufferedInputStream(httpConn.getInputStream());

                    File file = new File(Config.downloadSaveDirPath);

                    // Any file left from an earlier run is removed first, so the new bytes do not
                    // mix with old content.
                    if (file.exists()) {
                        file.delete();
                    }
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    //获得文件的长度
                    int apkLength = httpConn.getContentLength();
                    //发送一条Handler消息，告诉主线程文件大小
                    Message msgfirst = new Message();
                    msgfirst.what = DOWNLOAD_COUNT;
                    msgfirst.arg1 = apkLength;
                    downloadDialogHandler.sendMessage(msgfirst);

                    // Reads in 1 KB chunks. After every chunk written, a message sends the running
                    // total, so after three full reads arg1 is 3072.
                    int haveDownLoadLength = 0;
                    byte[] buffer = new byte[1024];
                    int len;
                    /*
                     * 读不到数据的时候返回 -1
                     */
                    while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
                        // Cancelling stops the loop before the next write and leaves a partial
                        // file on disk.
                        if (!isCancelDownload) {
                            out.write(buffer, 0, len);
                            haveDownLoadLength += len;
                            //发送已下载文件的大小
                            Message msgDown = new Message();
                            msgDown.arg1 = haveDownLoadLength;
                            msgDown.what = DOWNLOAD_TOTAL;
                            downloadDialogHandler.sendMessage(msgDown);
                        } else {
                            break;
                        }

                    }
                } finally {
                    // The finally blocks are nested so the input stream is still closed if closing
                    // the output throws, and the connection is always disconnected.
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } finally {
                        try {
                            if (inStream != null) {
                                inStream.close();
                            }
                        } finally {
                            httpConn.disconnect();
                        }
                    }
                }
            } else {
                Message message = new Message();
                message.what = DOWNLOAD_FAIL;
                downloadDialogHandler.sendMessage(message);
                return;
            }

            // A loop that ended because the stream ran out is reported as complete. If the flag
            // was set during the last read, the run is reported as cancelled instead.
            if (!isCancelDownload) { //下载完成，调用系统安装程序开始安装
                Message message = new Message();
                message.what = DOWNLOAD_COMPLETE;
                downloadDialogHandler.sendMessage(message);
            } else { //取消此次下载行为
                Message message = new Message();
                message.what = DOWNLOAD_CANCEL;
                downloadDialogHandler.sendMessage(message);
            }
        } catch (Exception e) { //下载失败
            Message message = new Message();
            message.what = DOWNLOAD_FAIL;
            downloadDialogHandler.sendMessage(message);

        }

    }

    /**
     * Exists only to run downloadApkFile in the background. It reports no progress or result
     * through AsyncTask, since all updates go through the handler.
     */
    private class DownLoadAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            downloadApkFile();
            return null;
        }
    }

}
