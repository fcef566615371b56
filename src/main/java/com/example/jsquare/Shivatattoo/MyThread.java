package com.example.jsquare.Shivatattoo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

class MyThread extends Thread
{
    // highlights a moving range of characters of the header text
    int charGaps = 3; // total number of characters to be highlighted at a time
    int startPosition = 0;
    int endPosition = charGaps;
    /**
     * The length is read once at construction, so the wrap arithmetic ignores later header text
     * changes.
     */
    int lengthOfString = MainActivity.txtheader.getText().length();
    volatile boolean flag = true;
    public MyThread()
    {

    }
    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
    @Override
    public void run()
    {
        super.run();

        // The loop runs until setFlag(false) and checks the flag once per second.
        while(flag)
        {
            try {
                // making current thread to sleep for 1 sec
                Thread.sleep(1000);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Spannable spannable = new SpannableString(MainActivity.txtheader.getText().toString());
                        spannable.setSpan(new ForegroundColorSpan(Color.WHITE),
                                startPosition,
                                endPosition,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        MainActivity.txtheader.setText(spannable);
                        // below are the line of code to move the span region
                        startPosition++;
                        endPosition++;
                        // wrap endPosition around once the range has passed the end of the text
                        endPosition %= lengthOfString + charGaps;
                        // startPosition has to be within range of length of string so below line of code is required
                        startPosition %= lengthOfString;
                        // Restarting at 0 also restores a full three-character span.
                        if (startPosition == 0) {
                            endPosition = charGaps;
                            startPosition = 0;
                        }
                        // This clamp keeps the span end within the current text. With 12
                        // characters the span runs 0–3, 1–4 … 9–12, then 10–12 and 11–12, and
                        // restarts at 0–3.
                        if(endPosition>MainActivity.txtheader.getText().length()) {
                            endPosition = MainActivity.txtheader.getText().length();
                        }
                        Log.d("Home", "Start : "+startPosition +" End : "+endPosition);
                    }
                });

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    // runs the given runnable on the main thread, which owns the header view
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }


}
