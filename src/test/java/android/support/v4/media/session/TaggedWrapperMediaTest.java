/*
 * Exercises TaggedWrapper, which the tests build from different integer tags or wrapped objects
 * and then use through the methods of each form. The forms tested are a time-ordered cue list, an
 * ID3 tag parser over a peekable input, an unsigned reader over a ByteBuffer, image support flags
 * by MIME type, audio attributes built from a spec, a composite-period callback, a listener list
 * and a state holder. Helper methods assemble ID3v2.4 tags byte by byte with synchsafe sizes and
 * feed them through an in-memory Input, whose peek position shows how far the parser read. Each
 * test creates its own wrapper, so no state is shared between tests.
 */
package android.support.v4.media.session;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static android.media.AudioAttributes.*;

import android.media.AudioAttributes;
import com.google.common.collect.ImmutableList;
import compat.FramePredicate;
import dispatch.ListenerEntry;
import events.EventListener;
import extractor.PeekableInput;
import fragment.NoMatchException;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import media.AudioAttributesSpec;
import media.Format;
import media.MediaMetadata;
import media.TrackGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import period.CompositePeriod;
import source.LoadableSource;
import source.TrackGroupSet;
import state.FinalState;
import state.InitialState;
import state.RankedState;
import state.ResetState;
import state.State;
import text.TimedCues;
import util.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperMediaTest {
    /**
     * One above Long.MIN_VALUE: the tests use it as an open end time for a cue group and expect it
     * as the previous change time when none exists. It is distinct from Long.MIN_VALUE, which
     * getNextCueChangeTimeUs returns when no later change exists.
     */
    private static final long UNSET = Long.MIN_VALUE + 1;
    /**
     * A and B are distinct list instances, so assertSame shows exactly which cue group a query
     * returned.
     */
    private static final ImmutableList<?> A = ImmutableList.of("a");
    private static final ImmutableList<?> B = ImmutableList.of("b");

    /** Peeks over a byte array. */
    private static final class Input implements PeekableInput {
        final byte[] bytes;
        /**
         * position is shared by peeks and advances and is set back to 0 only by a reset, which is
         * how the tests check where the parser left the input.
         */
        int position;

        Input(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public void peekFully(byte[] target, int offset, int length) throws EOFException {
            // The bounds check comes before the copy, so a failed peek leaves position unchanged;
            // for example the 3-byte input "ID3" cannot supply a full 10-byte header.
            if (position + length > bytes.length) throw new EOFException();
            System.arraycopy(bytes, position, target, offset, length);
            position += length;
        }

        @Override
        public void advancePeekPosition(int length) {
            // Nothing bounds an advance, so position may pass the end, and only a later peek
            // fails.
            position += length;
        }

        @Override
        public void resetPeekPosition() {
            position = 0;
        }
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    /** An ID3v2.4 text frame (bodies under 128 bytes). */
    private static byte[] frame(String id, int encoding, byte[] text) {
        // Lays out four ID characters, a 4-byte size whose last byte is the text length plus one
        // for the encoding byte, two zero flag bytes and the encoding byte. For example "Title"
        // gives a size of 6, and a size of 128 or more would not fit that single byte.
        return concat(id.getBytes(ISO_8859_1), new byte[] {0, 0, 0, (byte) (text.length + 1), 0, 0, (byte) encoding}, text);
    }

    /** An ID3v2.4 tag whose body is the parts, with a synchsafe size. */
    private static byte[] tag(byte[]... parts) {
        byte[] body = concat(parts);
        int n = body.length;
        // After "ID3", version 4, revision 0 and a zero flags byte, the body length follows as
        // four 7-bit groups, highest first; a 300-byte body gives 0, 0, 2, 44.
        byte[] header = {'I', 'D', '3', 4, 0, 0, (byte) (n >> 21 & 127), (byte) (n >> 14 & 127), (byte) (n >> 7 & 127), (byte) (n & 127)};
        return concat(header, body);
    }

    @Test
    public void cueListAddsQueriesDiscardsAndClears() {
        TaggedWrapper cues = new TaggedWrapper(24);
        // addCues returns true only when the added group covers the given time: 10..20 contains
        // 12, while 0..5 does not.
        assertTrue(cues.addCues(new TimedCues(B, 10, 20), 12));
        assertFalse(cues.addCues(new TimedCues(A, 0, 5), 12));
        assertSame(A, cues.getCuesAtTimeUs(3));
        // In the gap between groups (5 to 10) the shared empty ImmutableList is returned, not a
        // new list.
        assertSame(ImmutableList.of(), cues.getCuesAtTimeUs(7));
        assertSame(B, cues.getCuesAtTimeUs(12));
        // Discarding before 12 keeps the group that is still current at 12.
        cues.discardCuesBeforeTimeUs(12);
        assertSame(B, cues.getCuesAtTimeUs(12));
        cues.addCues(new TimedCues(A, 30, UNSET), 0);
        cues.clear();
        // After clear, the next-change query returns Long.MIN_VALUE, the same value it gives when
        // no later change exists.
        assertEquals(Long.MIN_VALUE, cues.getNextCueChangeTimeUs(0));
    }

    @Test
    public void cueChangeTimesAndRules() {
        TaggedWrapper cues = new TaggedWrapper(24);
        assertEquals(UNSET, cues.getPreviousCueChangeTimeUs(0));
        cues.addCues(new TimedCues(A, 0, 5), 0);
        cues.addCues(new TimedCues(B, 10, 20), 0);
        // Pairs of query time and expected next change, over change times 0, 5, 10 and 20: -1→0,
        // 3→5, 7→10, 12→20, and 25, past the last change, gives Long.MIN_VALUE.
        long[] next = {-1, 0, 3, 5, 7, 10, 12, 20, 25, Long.MIN_VALUE};
        for (int i = 0; i < next.length; i += 2) assertEquals(next[i + 1], cues.getNextCueChangeTimeUs(next[i]));
        // Pairs for the latest change at or before the query: 3→0, 7→5, 10→10, 15→10, 25→20, and
        // -1 has none, so it gives UNSET.
        long[] previous = {-1, UNSET, 3, 0, 7, 5, 10, 10, 15, 10, 25, 20};
        for (int i = 0; i < previous.length; i += 2) assertEquals(previous[i + 1], cues.getPreviousCueChangeTimeUs(previous[i]));
        // An open group that has started, but sorts before one already started, is not reported as current.
        assertFalse(cues.addCues(new TimedCues(A, 5, UNSET), 12));
        // After the discard, 5 is still reported as the previous change at 7.
        cues.discardCuesBeforeTimeUs(7);
        assertEquals(5, cues.getPreviousCueChangeTimeUs(7));
        // B stays the current list at 12, even though the open group A started at 5.
        assertSame(B, cues.getCuesAtTimeUs(12));
        // A group whose start time is UNSET is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> cues.addCues(new TimedCues(A, UNSET, 5), 0));
    }

    @Test
    public void parseId3TagDecodesFirstTagAndPeeksPastAll() throws Exception {
        // Uses encoding byte 0 with ISO-8859-1, 1 with Java's UTF-16 (which writes a byte-order
        // mark), and 3 with UTF-8; the title's trailing NUL must not appear in the decoded value.
        byte[] first = tag(frame("TIT2", 0, "Café\0".getBytes(ISO_8859_1)), frame("TPE1", 1, "Artist".getBytes(UTF_16)),
                frame("TALB", 3, "Albüm".getBytes(UTF_8)));
        // The second tag carries 150 bytes of padding and its own title, which must not replace
        // the first tag's title.
        byte[] second = tag(frame("TIT2", 0, "Other".getBytes(ISO_8859_1)), new byte[150]);
        Input input = new Input(concat(first, second, "audio".getBytes(UTF_8)));
        MediaMetadata metadata = new TaggedWrapper(26).parseId3Tag(input, new FramePredicate(11));
        assertEquals("Café", metadata.getTitle());
        assertEquals("Artist", metadata.getArtist());
        assertEquals("Albüm", metadata.getAlbumTitle());
        // The peek position ends just after both tags and before the audio bytes, so a caller can
        // skip every leading tag at once.
        assertEquals(first.length + second.length, input.position);
    }

    @Test
    public void parseId3TagWithoutTagOrFramesBeyondPredicate() throws Exception {
        // Neither plain text nor a bare 3-byte "ID3" yields metadata, and in both cases the peek
        // position is back at 0.
        for (String data : new String[] {"no tag in this input", "ID3"}) {
            Input input = new Input(data.getBytes(UTF_8));
            assertNull(new TaggedWrapper(26).parseId3Tag(input, new FramePredicate(11)));
            assertEquals(0, input.position);
        }
        Input input = new Input(tag(frame("TIT2", 0, "Title".getBytes(ISO_8859_1)), frame("TPE1", 0, "Artist".getBytes(ISO_8859_1))));
        // With FramePredicate(1) only the title frame is decoded, and the artist frame that
        // follows it is left unset.
        MediaMetadata metadata = new TaggedWrapper(26).parseId3Tag(input, new FramePredicate(1));
        assertEquals("Title", metadata.getTitle());
        assertNull(metadata.getArtist());
    }

    @Test
    public void byteBufferReadsBigEndianUnsignedAndSkipsBothWays() {
        // The buffer is little-endian, yet readUnsignedInt reads big-endian: bytes 0, 0, 1, 2 give
        // 258, and four 0xFF bytes give 4294967295 rather than -1.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {-1, -1, -1, -1, 0, 0, 1, 2}).order(ByteOrder.LITTLE_ENDIAN);
        TaggedWrapper reader = new TaggedWrapper(buffer);
        assertEquals(4294967295L, reader.readUnsignedInt());
        assertEquals(258, reader.readUnsignedInt());
        // A negative count steps back, here over the last int, while skipping past the 8-byte end
        // throws IllegalArgumentException.
        reader.skipBytes(-4);
        assertEquals(258, reader.readUnsignedInt());
        assertThrows(IllegalArgumentException.class, () -> reader.skipBytes(1));
    }

    @Test
    public void imageSupportFlags() {
        TaggedWrapper wrapper = new TaggedWrapper(0);
        assertEquals(4, wrapper.getImageSupportFlags(new Format("image/jpeg")));
        // AVIF support depends on SDK_INT being 34 or higher, GIF always gets 1, and non-image or
        // null MIME types get 0.
        assertEquals(DeviceInfo.SDK_INT >= 34 ? 4 : 1, wrapper.getImageSupportFlags(new Format("image/avif")));
        assertEquals(1, wrapper.getImageSupportFlags(new Format("image/gif")));
        assertEquals(0, wrapper.getImageSupportFlags(new Format("video/avc")));
        assertEquals(0, wrapper.getImageSupportFlags(new Format(null)));
    }

    @Test
    public void audioAttributesFromSpec() {
        AudioAttributesSpec spec = new AudioAttributesSpec(CONTENT_TYPE_MUSIC, FLAG_AUDIBILITY_ENFORCED, USAGE_ALARM,
                ALLOW_CAPTURE_BY_SYSTEM, SPATIALIZATION_BEHAVIOR_NEVER);
        TaggedWrapper wrapper = new TaggedWrapper(spec, 7);
        // The spec form stores a platform AudioAttributes in value and sets tag to 20.
        AudioAttributes attributes = (AudioAttributes) wrapper.value;
        assertEquals(20, wrapper.tag);
        assertEquals(CONTENT_TYPE_MUSIC, attributes.getContentType());
        // Only the enforced-audibility bit is compared, so any other flag bits do not affect the
        // check.
        assertEquals(FLAG_AUDIBILITY_ENFORCED, attributes.getFlags() & FLAG_AUDIBILITY_ENFORCED);
        assertEquals(USAGE_ALARM, attributes.getUsage());
        assertEquals(ALLOW_CAPTURE_BY_SYSTEM, attributes.getAllowedCapturePolicy());
        assertEquals(SPATIALIZATION_BEHAVIOR_NEVER, attributes.getSpatializationBehavior());
    }

    @Test
    public void compositePeriodMergesOnLastPreparedChild() {
        List<String> calls = new ArrayList<>();
        CompositePeriod.Callback callback = new CompositePeriod.Callback() {
            @Override
            public void onPrepared(CompositePeriod period) {
                calls.add("prepared");
            }

            @Override
            public void onContinueLoadingRequested(CompositePeriod period) {
                calls.add("load");
            }
        };
        TrackGroup[] groups = {new TrackGroup(), new TrackGroup(), new TrackGroup()};
        CompositePeriod.Child first = new CompositePeriod.Child(), second = new CompositePeriod.Child();
        CompositePeriod period = new CompositePeriod(callback, first, second);
        TaggedWrapper wrapper = new TaggedWrapper(period);
        second.setTrackGroups(new TrackGroupSet(new TrackGroup[] {groups[1], groups[2]}));
        // With only the second child ready, finishBuilding leaves the period's track groups unset.
        wrapper.finishBuilding();
        assertNull(period.getTrackGroups());
        first.setTrackGroups(new TrackGroupSet(new TrackGroup[] {groups[0]}));
        // Once both children are ready, the groups are merged in child order, the first child's
        // group and then the second's, and onPrepared is reported.
        wrapper.finishBuilding();
        TrackGroupSet merged = period.getTrackGroups();
        assertEquals(3, merged.length);
        for (int i = 0; i < 3; i++) assertSame(groups[i], merged.get(i));
        // A load request from any source is forwarded to the callback as a request for the period.
        wrapper.onContinueLoadingRequested(new LoadableSource() {});
        assertEquals(List.of("prepared", "load"), calls);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void removeListenerReleasesAndDropsItsEntries() {
        EventListener listener = new EventListener() {};
        TaggedWrapper wrapper = new TaggedWrapper(25);
        CopyOnWriteArrayList<ListenerEntry> list = (CopyOnWriteArrayList<ListenerEntry>) wrapper.value;
        ListenerEntry first = new ListenerEntry(listener), other = new ListenerEntry(new EventListener() {}),
                second = new ListenerEntry(listener);
        list.addAll(List.of(first, other, second));
        // Every entry holding this listener is released and removed, duplicates included, while
        // the other listener's entry stays in the list unreleased.
        wrapper.removeListener(listener);
        assertEquals(List.of(other), list);
        assertTrue(first.getReleased() && second.getReleased());
        assertFalse(other.getReleased());
    }

    @Test
    public void stateStartsInitialAndTakesNewState() {
        TaggedWrapper wrapper = new TaggedWrapper(13);
        // A new state-holding wrapper starts from the shared InitialState instance.
        assertSame(InitialState.INSTANCE, wrapper.getState());
        State ranked = new RankedState(2);
        wrapper.setState(ranked);
        assertSame(ranked, wrapper.getState());
    }

    @Test
    public void stateRules() {
        TaggedWrapper wrapper = new TaggedWrapper(13);
        // After a ResetState, a RankedState is accepted.
        wrapper.setState(new ResetState(5));
        State low = new RankedState(1);
        wrapper.setState(low);
        assertSame(low, wrapper.getState());
        // A RankedState with the same rank does not replace the current one, so low remains.
        wrapper.setState(new RankedState(1));
        assertSame(low, wrapper.getState());
        State last = new FinalState(7);
        wrapper.setState(last);
        // Once a FinalState is set, later states, even one with a high rank, are ignored.
        wrapper.setState(new RankedState(99));
        assertSame(last, wrapper.getState());
        TaggedWrapper other = new TaggedWrapper(13);
        other.setState(new State(0) {});
        // An anonymous State subclass can be set, but the next setState call then throws
        // NoMatchException.
        assertThrows(NoMatchException.class, () -> other.setState(new RankedState(1)));
    }
}
