// Stand-in for lrcview 2.x (not served here): loads an .lrc lyric file, parses its [mm:ss.xx] lines, moves the current line with updateTime(ms) and draws the lines around it, or the label when there are none.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    /** Lines sorted by time: each is {time in ms, text}. */
    private final List<Object[]> lines = new ArrayList<>();
    private int currentLine;
    private String label = "暂无歌词";
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(14 * sp);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.set(normalPaint);
        currentPaint.setTextSize(16 * sp);
        currentPaint.setColor(0xFF24AD9D);
        lineHeight = 32 * sp;
    }

    /** Reads the file (UTF-8); a missing or unreadable file leaves no lyrics. */
    public void loadLrc(File lrcFile) {
        lines.clear();
        currentLine = 0;
        if (lrcFile != null && lrcFile.isFile()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(lrcFile), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) parseLine(line);
            } catch (IOException e) {
                lines.clear();
            }
            Collections.sort(lines, (a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        }
        invalidate();
    }

    /** "[00:12.50][01:30.00]text" gives one line per time tag. */
    private void parseLine(String line) {
        Matcher m = TIME_TAG.matcher(line);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (m.find() && m.start() == end) {
            long ms = 0;
            String fraction = m.group(3);
            if (fraction != null) ms = Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
            times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + ms);
            end = m.end();
        }
        String text = line.substring(end).trim();
        if (text.isEmpty()) return;
        for (Long time : times) lines.add(new Object[]{time, text});
    }

    /** Shown while there are no lyrics. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /** Makes the last line starting at or before time (ms) the current one. */
    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < lines.size(); i++) {
            if ((Long) lines.get(i)[0] <= time) line = i;
            else break;
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (!hasLrc()) {
            if (label != null) canvas.drawText(label, x, centerY, currentPaint);
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - currentLine) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            canvas.drawText((String) lines.get(i)[1], x, y, i == currentLine ? currentPaint : normalPaint);
        }
    }
}
