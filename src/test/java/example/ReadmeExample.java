/*
 * Runs three independent demonstrations and prints each result: a kind-10 TaskDispatchRunnable
 * given a listener and a client, a TaggedWrapper over four bytes read as an unsigned int, and a
 * kind-24 TaggedWrapper holding two cues that is queried at one second.
 */
package example;

import android.support.v4.media.TaskDispatchRunnable;
import android.support.v4.media.session.TaggedWrapper;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;

import text.TimedCues;
import w4.e_2;

/** The README's example: a caller of both classes. */
public final class ReadmeExample {
    public static void main(final String[] args) {
        // Kind 10: a timed-out billing call hands the fixed timeout result to the caller's listener.
        final e_2 billingClient = new e_2();
        final td.b_2 listener = (result, items) -> System.out.println("listener got: " + result.debugMessage + " (" + result.responseCode + "), items " + items);
        // run() is called directly rather than on a new thread, so the task finishes on this
        // thread before the next line reads the fields it recorded on the client.
        new TaskDispatchRunnable(10, listener, billingClient).run();
        System.out.println("client recorded: reason " + billingClient.reason + ", operation " + billingClient.operation);

        // Tag 17: a big-endian buffer read as an unsigned int.
        final TaggedWrapper buffer = new TaggedWrapper(ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE}));
        // ByteBuffer.wrap gives big-endian order by default, so the four bytes form 0xFFFFFFFE,
        // which is 4294967294 read unsigned and -2 read as a signed int.
        System.out.println("unsigned int: " + buffer.readUnsignedInt());

        // Tag 24: a subtitle cue list.
        final TaggedWrapper cueList = new TaggedWrapper(24);
        cueList.addCues(new TimedCues(ImmutableList.of("Hello"), 0L, 2_000_000L), 0L);
        cueList.addCues(new TimedCues(ImmutableList.of("World"), 5_000_000L, 7_000_000L), 0L);
        // The times are in microseconds, so the cues span 0 to 2 s and 5 to 7 s, and 1 s lies
        // inside only the first.
        System.out.println("cues at 1 s: " + cueList.getCuesAtTimeUs(1_000_000L));
        System.out.println("next change after 1 s: " + cueList.getNextCueChangeTimeUs(1_000_000L));
    }
}
