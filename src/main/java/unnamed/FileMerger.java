/*
 * Merges two line files into one output in key order, like the merge step of a merge sort. Each
 * input is read by a LineReader, which splits a buffer at newlines and hands out LineChunk views
 * into it. mergeFiles compares chunks by their first 18 bytes and writes the smaller one. The
 * state of one merge lives in static fields between loop turns, so concurrent calls to mergeFiles
 * would share it.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * Merges two line-based files into one, ordering lines by their leading key bytes.
 * The merge state lives in static fields and is reset after each run.
 */
public final class FileMerger {

    /**
     * Which reader supplies the next line: true means the first input.
     */
    private static boolean takeFirst = false;

    /**
     * Set once an input ends; afterwards lines are copied from the other reader without comparing.
     */
    private static boolean exhausted = false;

    /**
     * Head line of the input not being read, held until a line from the current input sorts after
     * it.
     */
    private static LineChunk pending = null;

    private static int sameCount = 0;

    /**
     * firstPath and secondPath are the inputs. outputPath is the output, which FileOutputStream truncates.
     */
    public static void mergeFiles(String firstPath, String secondPath, String outputPath)
    {
        FileInputStream firstInput = null;
        FileInputStream secondInput = null;
        BufferedOutputStream output = null;
        RuntimeException failure = null;
        try
        {
            File firstFile = new File(firstPath);
            File secondFile = new File(secondPath);
            File outputFile = new File(outputPath);
            firstInput = new FileInputStream(firstFile);
            secondInput = new FileInputStream(secondFile);
            output = new BufferedOutputStream(new FileOutputStream(outputFile));
            LineReader firstReader = new LineReader(firstInput);
            LineReader secondReader = new LineReader(secondInput);
            while(true)
            {
                LineChunk line;
                if(exhausted)
                {
                    // one input is used up: copy the rest of the other one
                    line = takeFirst ? firstReader.nextLine() : secondReader.nextLine();
                } else if(pending == null)
                {
                    // Runs on the first turn, and on every turn while one input has yielded no
                    // line, since pending then stays null.
                    LineChunk first = firstReader.nextLine();
                    LineChunk second = secondReader.nextLine();
                    // Ties and a null second line pick the first input; when both lines are null,
                    // line is null and the loop ends.
                    takeFirst = second == null || (first != null && first.compareKey(second) <= 0);
                    pending = takeFirst ? second : first;
                    line = takeFirst ? first : second;
                } else
                {
                    // Lines at or before pending keep coming from the current input, so equal keys
                    // stay with it.
                    line = takeFirst ? firstReader.nextLine() : secondReader.nextLine();
                    // The current input has ended: write pending, then copy the rest of the other
                    // input.
                    if(line == null)
                    {
                        exhausted = true;
                        line = pending;
                        takeFirst = !takeFirst;
                    } else if(line.compareKey(pending) <= 0)
                    {
                        sameCount++;
                    } else
                    {
                        // The new line sorts after pending, so pending is written and the new line
                        // waits while the other input is read.
                        LineChunk held = pending;
                        pending = line;
                        takeFirst = !takeFirst;
                        sameCount = 0;
                        line = held;
                    }
                }
                // Null here means the draining input has ended.
                if(line == null)
                {
                    output.flush();
                    break;
                }
                output.write(line.getData(), line.getOffset(), line.getLength());
            }
        }
        catch(Exception e)
        {
            // Failures, including the unchecked read error from LineReader, are kept and rethrown
            // only after closing and the state reset.
            e.printStackTrace();
            failure = new RuntimeException(e);
        }
        finally
        {
            // Each stream is closed in its own try, so one failing close still leaves the others
            // to be closed.
            if(firstInput != null)
                try
                {
                    firstInput.close();
                }
                catch(IOException closeError)
                {
                    closeError.printStackTrace();
                }
            if(secondInput != null)
                try
                {
                    secondInput.close();
                }
                catch(IOException closeError)
                {
                    closeError.printStackTrace();
                }
            if(output != null)
                try
                {
                    output.close();
                }
                catch(IOException closeError)
                {
                    closeError.printStackTrace();
                }
        }
        // Reset runs after the finally block, also when an e was caught, so the next call
        // starts from a clean state.
        pending = null;
        takeFirst = false;
        exhausted = false;
        sameCount = 0;
        if(failure != null)
            throw failure;
    }

    /**
     * View of one line inside a LineReader buffer; the bytes are shared, not copied.
     */
    static final class LineChunk
        implements Comparable
    {

        public LineChunk(byte bytes[], int start, int count)
        {
            keyLength = 18;
            data = bytes;
            length = count;
            offset = start;
            // nextLine only returns chunks of 18 or more bytes, so in mergeFiles every key is
            // exactly 18 bytes.
            keyLength = Math.min(18, count);
        }

        public final byte[] getData()
        {
            return data;
        }

        public final int getLength()
        {
            return length;
        }

        public final int getOffset()
        {
            return offset;
        }

        /**
         * Orders by key length, then by signed bytes, so bytes 0x80 and up sort before ASCII; a
         * null other counts as smaller. A first difference of 'a' (97) against 'c' (99) returns
         * -2.
         */
        public final int compareKey(LineChunk other)
        {
            if(other == null)
                return 1;
            if(keyLength != other.keyLength)
                return keyLength - other.keyLength;
            for(int i = 0; i < keyLength; i++)
            {
                if(data[offset + i] != other.data[i + other.offset])
                    return data[offset + i] - other.data[i + other.offset];
            }

            return 0;
        }

        @Override
        public final int compareTo(Object obj)
        {
            return compareKey((LineChunk)obj);
        }

        private int keyLength;
        private byte data[];
        private int length;
        private int offset;
    }


    /**
     * lastNewline holds the buffer index of the newline ending the last consumed line, or -1 when
     * the next line starts at index 0.
     */
    static final class LineReader
    {

        public LineReader(InputStream in)
        {
            bufferSize = 8192;
            buffer = new byte[bufferSize];
            lastNewline = -1;
            bytesRead = 0;
            input = in;
            lineOffsets = new LinkedList<>();
        }

        /**
         * Returns a chunk that points into the buffer, without copying, and includes its trailing
         * '\n'. Returns null at end of input, on a zero-filled block, or on a line longer than 131072
         * bytes. A read error is thrown as an unchecked exception.
         */
        public final LineChunk nextLine()
        {
            try
            {
                while(true)
                {
                    int available = -1;
                    if(lineOffsets.size() == 0)
                    {
                        int start;
                        if(bytesRead > 0)
                        {
                            // keep the unconsumed tail; grow the buffer when not a single line fitted
                            start = bufferSize - lastNewline - 1;
                            // start counts the bytes after lastNewline. If no line was taken from
                            // this buffer, all of it is kept: 8192 bytes give start 8192, the
                            // buffer doubles to 16384 and the read fills it from index 8192.
                            if(lastNewline == -1)
                            {
                                if(bufferSize >= 0x20000)
                                {
                                    start = -1;
                                } else
                                {
                                    bufferSize <<= 1;
                                    byte grown[] = new byte[bufferSize];
                                    System.arraycopy(buffer, lastNewline + 1, grown, 0, start);
                                    buffer = grown;
                                }
                            } else
                            {
                                // A new array, not an in-place shift, leaves earlier returned
                                // chunks unchanged, since they point into the old array.
                                byte fresh[] = new byte[bufferSize];
                                System.arraycopy(buffer, lastNewline + 1, fresh, 0, start);
                                buffer = fresh;
                            }
                        } else
                        {
                            start = 0;
                        }
                        if(start >= 0)
                        {
                            bytesRead = input.read(buffer, start, bufferSize - start);
                            // A read whose first, middle and last bytes are all zero ends input
                            // the way -1 does.
                            if(bytesRead > 0
                                    && !(buffer[start] == 0 && buffer[bytesRead / 2 + start] == 0 && buffer[bytesRead + start - 1] == 0))
                            {
                                int end = bytesRead + start;
                                for(int i = start; i < end; i++)
                                {
                                    if(buffer[i] == 10)
                                    {
                                        lineOffsets.add(Integer.valueOf(i));
                                        // Skipping 54 bytes means a newline less than 55 bytes
                                        // after a recorded one is not recorded and stays inside a
                                        // chunk.
                                        i += 54;
                                    }
                                }
                                lastNewline = -1;
                                continue;
                            }
                        }
                    } else
                    {
                        available = bytesRead;
                    }
                    if(available <= 0)
                        return null;
                    // length runs from the byte after lastNewline through the newline: lastNewline
                    // 99 and newline 159 give 60 bytes.
                    int newline = lineOffsets.remove(0).intValue();
                    int length = newline - lastNewline;
                    // lastNewline is not moved, so a segment under 18 bytes becomes the start of
                    // the next chunk.
                    if(length < 18)
                        continue;
                    // drop lines that contain zero padding
                    if(buffer[lastNewline + 1] == 0 || buffer[length / 2 + lastNewline] == 0 || buffer[lastNewline + length - 1] == 0)
                    {
                        // The zero-padded line is consumed; in the example above the checks read
                        // indexes 100, 129 and 158.
                        lastNewline = newline;
                        continue;
                    }
                    // a line only ends where the next byte is '0', '1', NUL or the buffer end
                    int next = newline + 1;
                    // When the line is rejected here, lastNewline stays put and the chunk extends
                    // to the next recorded newline.
                    if(next != bufferSize && buffer[next] != 48 && buffer[next] != 49 && buffer[next] != 0)
                        continue;
                    LineChunk line = new LineChunk(buffer, lastNewline + 1, length);
                    lastNewline = newline;
                    return line;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        private int bufferSize;
        private int lastNewline;
        private InputStream input;
        private byte buffer[];
        private int bytesRead;
        /**
         * Newline indexes from the last read, taken in ascending order.
         */
        private List<Integer> lineOffsets;
    }

}
