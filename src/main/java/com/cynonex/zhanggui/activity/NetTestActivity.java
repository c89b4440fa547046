/*
 * Provides a ping screen: the user enters a host and a count, and an AsyncTask runs the system
 * ping command and streams each output line into a text view that scrolls to the bottom. The IP
 * field starts filled with the app's current server IP. Only the most recent task is kept in
 * netPing. The stop button and onDestroy call its stop(), which cancels it and ends its process;
 * both back buttons only cancel it before finishing.
 */
package com.cynonex.zhanggui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @ClassName NetTestActivity
 * @Description 网络测试界面
 */
public class NetTestActivity extends BaseNavigationActivity {

    private Button btnBack = null;
    private Button btnStop = null;
    private Button btnClear = null;
    private Button btnPing = null;

    /**
     * Most recent ping task; null until the first ping, and replaced by each new one.
     */
    private NetPing netPing = null;

    private EditText edtIP = null;
    private EditText edtSize = null;
    private ScrollView scrollView = null;
    private TextView tvText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netPing != null) {
            netPing.stop();
        }
    }

    @Override
    protected void findViews() {
        super.findViews();

        setContentLayout(R.layout.activity_nettest);
        setNavgationTitle("网络测试");
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        setBtnLeftVisible(true);

        setBtnRightVisible(false);

        this.edtIP = (EditText) findViewById(R.id.nettest_edt_ip);
        this.edtSize = (EditText) findViewById(R.id.nettest_edt_size);
        this.tvText = (TextView) findViewById(R.id.nettest_tv_text);
        this.scrollView = (ScrollView) findViewById(R.id.nettest_slv_scrollview);


    }

    @Override
    protected void init() {
        super.init();
        // Pre-fills the server IP the app is using, so a ping can start without typing.
        this.edtIP.setText(mAppContext.P_ServerIP);

    }

    @Override
    protected void setListeners() {
        super.setListeners();

        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回按钮
                if (netPing != null) {
                    // Cancels the task before leaving; onDestroy then calls stop(), which also
                    // ends the ping process.
                    netPing.cancel(true);
                }
                finish();
            }
        });
        this.btnBack = (Button) findViewById(R.id.nettest_btn_back);
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回按钮
                if (netPing != null) {
                    netPing.cancel(true);
                }
                finish();
            }
        });

        this.btnStop = (Button) findViewById(R.id.nettest_btn_stop);
        this.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 停止ping操作
                if (netPing != null) {
                    // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the
                    // button label is reset here.
                    netPing.stop();
                    btnPing.setText("ping");
                }
            }
        });

        this.btnClear = (Button) findViewById(R.id.nettest_btn_clear);
        this.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvText.setText("");
            }
        });

        this.btnPing = (Button) findViewById(R.id.nettest_btn_ping);
        this.btnPing.setOnClickListener(new View.OnClickListener() {
            // ping操作
            @Override
            public void onClick(View v) {
                String size;
                // The check is for exact emptiness, so text made only of spaces gets through.
                if (edtIP.getText().toString().equals("")) {
                    ToastUtils.showShort(NetTestActivity.this, "请输入服务器IP地址");
                } else {
                    if (edtSize.getText().toString().equals("")) {
                        // An empty count field defaults to "4"; the text is not checked here and
                        // is parsed in doInBackground.
                        size = "4";
                    } else {
                        size = edtSize.getText().toString();
                    }
                    btnPing.setText("ping...");
                    // args[0] is the host and args[1] is the count text, matching how
                    // doInBackground reads them.
                    String pingArgs[] = {
                            edtIP.getText().toString(), size
                    };
                    tvText.setText("pinging " + edtIP.getText().toString() + "\n");
                    // 启动AsyncTask
                    netPing = new NetPing();
                    netPing.execute(pingArgs);
                }
            }
        });
    }

    private class NetPing extends AsyncTask<String, String, String> {

        /**
         * Volatile because ping() writes it on the background thread and stop() reads it on the
         * main thread.
         */
        private volatile Process process;

        /**
         * cancel(true) alone leaves ping running, as reading its output does not answer to an
         * interrupt; ending the process ends the read.
         */
        private void stop() {
            cancel(true);
            if (process != null) {
                process.destroy();
            }
        }

        private void ping(String command) {
            try {
                // The process is stored before reading starts, so stop() can end it while readLine
                // is blocked.
                Process process = Runtime.getRuntime().exec(command);
                this.process = process;
                // readLine blocks until ping prints a line. The loop ends when the process closes
                // its output, or is ended by stop().
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
                String line;
                // isCancelled is checked before each read, so a cancelled task stops publishing
                // after the current line.
                while (!isCancelled() && (line = reader.readLine()) != null) {
                    // publishProgress hands each line to onProgressUpdate on the main thread.
                    publishProgress(new String[]{line});
                }
                reader.close();
                process.destroy();
            } catch (IOException e) {
                // The IOException is swallowed, so doInBackground still returns null and no error
                // toast appears.
                e.printStackTrace();
            }
        }

        /**
         * 开始ping
         */
        @Override
        protected String doInBackground(String... args) {
            String host = args[0];
            String error = null;
            try {
                // Text such as "abc" throws NumberFormatException and yields an error. A count of
                // 0 or less runs nothing and returns null. A count of 3 builds "ping -c 3 "
                // followed by the host.
                int size = Integer.parseInt(args[1]);
                if (size > 0) {
                    String command = "ping -c " + size + " " + host;
                    ping(command);
                }
            } catch (Exception e) {
                String text = "Error: " + e.getMessage();
                EvLog.i("NetworkPing App:" + text);
                // onPostExecute only tests the result for null; the text itself is never shown.
                error = getString(R.string.net_error) + ": " + e.getMessage();

            }
            return error;
        }

        /**
         * 更新ui
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread, so the view can be appended to directly.
            String log = progress[0] + "\n";
            tvText.append(log);
            // Posting delays the scroll until after the appended text is laid out; the target is
            // the text's bottom, the end of the scrolled content.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.smoothScrollTo(0, tvText.getBottom());
                }
            });
        }

        /**
         * 结束ping
         */
        @Override
        protected void onPostExecute(String error) {
            if (error != null) {
                // Runs only if the task was not cancelled; any non-null error gives the same fixed
                // toast.
                ToastUtils.showShort(NetTestActivity.this,  "ping包出现错误，请重新ping!");
            }
            btnPing.setText("ping");
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.smoothScrollTo(0, tvText.getBottom());
                }
            });
        }

    }
}
