/*
 * Wraps a single object given at construction, plus an integer tag, and implements many callback
 * interfaces by casting that object to whatever type each method needs, so a method works only on
 * an instance built around a matching value. The cue methods share one ArrayList of TimedCues that
 * addCues keeps sorted by start time, and the lookups and discardCuesBeforeTimeUs depend on that
 * order through indexOfFirstGreater. Other methods peek ID3 headers through a ByteReader, read a
 * big-endian ByteBuffer, update an AtomicStateHolder with a compare-and-set loop, or forward menu,
 * fragment, loading and profile events to the objects they wrap. Only onMenuItemSelected,
 * onMenuModeChange and toString read the tag.
 */
package android.support.v4.media.session

import actionbar.ToolbarActionBar
import adapter.ConsumerHandler
import adapter.Subscription
import android.app.Activity
import android.content.ClipData
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver

import callbacks.LayoutInfoConsumer
import checks.Preconditions

import com.google.common.collect.ImmutableList

import compat.BuilderImpl29
import compat.BuilderImpl30
import compat.BuilderImplBase
import compat.ContentInfoSource
import compat.FramePredicate

import diagnostics.DiagnosticsCallback
import dispatch.ListenerEntry
import events.EventListener
import extractor.PeekableInput
import flow.AtomicStateHolder
import flow.MutableFlow
import fonts.FontInfo
import fragment.DialogFragment
import fragment.FragmentManager
import fragment.HostController
import fragment.NoMatchException
import id3.Id3Decoder
import loading.LoadingComponent
import markers.Markers

import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import media.AudioAttributesApi29
import media.AudioAttributesApi32
import media.AudioAttributesSpec
import media.Format
import media.MediaMetadata
import media.MimeTypes
import media.TrackGroup

import menu.CascadingMenuInfo
import menu.CascadingPopup
import menu.HoverRunnable
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuItemEntry
import menu.PresenterCallback
import menu.SubMenuBuilder

import period.CompositePeriod
import profile.ProfileDiagnostics
import renderer.Capabilities
import source.LoadableSource
import source.LoaderCallback
import source.TrackGroupSet

import state.FinalState
import state.InitialState
import state.RankedState
import state.ResetState
import state.State

import status.StatusCallback
import subtitle.CueResolver
import symbol.Symbol
import text.TimedCues
import typeface.StyleExtractor
import util.ByteReader
import util.DeviceInfo

import widgets.ItemHoverListener
import widgets.MenuHostCallback
import widgets.OverflowMenuPresenter

/**
 * Multi-purpose adapter: [tag] selects the behaviour and [value] holds the wrapped object.
 */
open class TaggedWrapper : MenuCallback, MenuHostCallback, PresenterCallback, ItemHoverListener, StyleExtractor, ContentInfoSource, androidx.lifecycle.Observer<Any?>, LoaderCallback, StatusCallback, DiagnosticsCallback, CueResolver {
    /**
     * Mutable selector: 2 sends the menu callbacks down the ToolbarActionBar path, 10 gives
     * toString its ContentInfo form, and the Int constructor passes it to createValue.
     */
    @JvmField
    var tag: Int

    /**
     * Every method casts this to its own expected type, so a call on an instance holding another
     * type throws ClassCastException.
     */
    @JvmField
    val value: Any

    /**
     * Nothing checks that value and tag agree; the secondary constructors pair them.
     */
    public constructor(value: Any, tag: Int) {
        this.tag = tag
        this.value = value
    }

    public constructor(value: ContentInfo) : this(value, 10)
    public constructor(classLoader: ClassLoader) : this(classLoader, 29)
    /**
     * order() changes the caller's buffer and returns it, so the stored buffer is the caller's
     * own, now reading most significant byte first.
     */
    public constructor(buffer: ByteBuffer) : this(buffer.order(ByteOrder.BIG_ENDIAN), 17)
    /**
     * The Int parameter is ignored; the result matches the single-argument constructor.
     */
    public constructor(attributes: AudioAttributesSpec, _unused: Int) :
        this(
            attributes
        )

    /**
     * The platform AudioAttributes is built once here and stored under tag 20.
     */
    public constructor(attributes: AudioAttributesSpec) : this(buildAudioAttributes(attributes), 20)
    public constructor(value: LoadingComponent) : this(value, 21)
    public constructor(value: CompositePeriod) : this(value, 22)
    public constructor(initialValue: Boolean) : this(AtomicBoolean(initialValue), 14)
    /**
     * The value comes from createValue, e.g. tag 24 gives an empty cue list and tag 13 a holder in
     * InitialState.
     */
    public constructor(tag: Int) : this(createValue(tag), tag)
    fun refresh() {
        (value as HostController).fragmentManager.refresh()
    }

    /**
     * Each call counts one finished wrapper; only the call that brings pendingPrepareCount to zero
     * or below gathers the groups, e.g. wrappers with 2 and 3 groups give a 5-slot array filled as
     * 0..1 then 2..4.
     */
    fun finishBuilding() {
        val period = this.value as CompositePeriod
        var count = period.pendingPrepareCount
        period.pendingPrepareCount = count - 1
        // Returns while other wrappers are still pending.
        if (count - 1 > 0) {
            return
        }
        // First pass only sizes the array; the second pass copies the groups in wrapper order.
        count = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            count = count + wrapper.trackGroups.length
        }
        val formats = arrayOfNulls<TrackGroup>(count)
        count = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            val trackFormatCount = wrapper.trackGroups.length
            var i = 0
            while (i < trackFormatCount) {
                wrapper.assertPrepared()
                formats[count++] = wrapper.trackGroups.get(i)
                i++
            }
        }
        // trackGroups is assigned before onPrepared so the callback sees the merged set.
        period.trackGroups = TrackGroupSet(formats)
        period.callback.onPrepared(period)
    }

    /**
     * Walks consecutive ID3 tags at the peek position, decoding only the first and skipping the
     * rest; the loop stops at end of input or at a header without the ID3 mark. Example: tags with
     * size fields 100 and 50 give a totalSize of 110 + 60 = 170.
     */
    @Throws(IOException::class)
    fun parseId3Tag(peekingInput: PeekableInput, element: FramePredicate): MediaMetadata? {
        var metadata: MediaMetadata? = null
        var totalSize = 0
        while (true) {
            try {
                // Peeks the 10-byte header into the reader's buffer, which createValue sizes at 10
                // for tag 26.
                peekingInput.peekFully((this.value as ByteReader).data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (this.value as ByteReader).setPosition(0)
            // "ID3" read as a 24-bit big-endian value
            if ((this.value as ByteReader).readUnsignedInt24() != 4801587) {
                break
            }
            (this.value as ByteReader).skipBytes(3)
            val id3v2TagSize = (this.value as ByteReader).readSynchsafeInt()
            // The size field excludes the 10-byte header, so it is added back.
            val tagSize = id3v2TagSize + 10
            if (metadata == null) {
                val id3Data = ByteArray(tagSize)
                // The header already peeked is copied in front so the decoder gets the whole tag.
                System.arraycopy((this.value as ByteReader).data, 0, id3Data, 0, 10)
                peekingInput.peekFully(id3Data, 10, id3v2TagSize)
                metadata = Id3Decoder(element).decode(id3Data, tagSize)
            } else {
                peekingInput.advancePeekPosition(id3v2TagSize)
            }
            totalSize += tagSize
        }
        // Leaves the peek position just past every tag found, whether it was decoded or skipped.
        peekingInput.resetPeekPosition()
        peekingInput.advancePeekPosition(totalSize)
        return metadata
    }

    /**
     * getInt is signed and advances four bytes; masking maps it to 0..4294967295, e.g. -2 becomes
     * 4294967294.
     */
    fun readUnsignedInt(): Long = 0xFFFFFFFFL and (value as ByteBuffer).getInt().toLong()
    /**
     * Matches by identity and removes every matching entry, duplicates included; each is marked
     * released first. forEach walks a snapshot of the copy-on-write list, so removing while
     * iterating does not throw.
     */
    fun removeListener(listener: EventListener) {
        @Suppress("UNCHECKED_CAST")
        val list = value as CopyOnWriteArrayList<ListenerEntry>
        list.forEach {
            if (it.listener === listener) {
                it.released = true
                list.remove(it)
            }
        }
    }

    /**
     * Moves the position by i without reading; Buffer.position throws IllegalArgumentException if
     * the result is negative or past the limit.
     */
    fun skipBytes(i: Int) {
        val byteBuffer = value as ByteBuffer
        (byteBuffer as Buffer).position(byteBuffer.position() + i)
    }

    /**
     * A null or non-image MIME type yields create(0, 0, 0, 0); an image type yields create(4, ...)
     * when supported on this SDK and create(1, ...) otherwise, e.g. HEIC on SDK 25 gives create(1,
     * ...).
     */
    fun getImageSupportFlags(format: Format): Int {
        val mimeType = format.sampleMimeType
        if (mimeType == null || !MimeTypes.isImage(mimeType)) {
            return Capabilities.create(0, 0, 0, 0)
        }
        val sdkInt = DeviceInfo.SDK_INT
        // The index is local and only picks a branch below; an image type not listed maps to -1
        // and so counts as unsupported.
        val imageType = when (mimeType) {
            "image/jpeg" -> 3
            "image/heic" -> 1
            "image/webp" -> 4
            "image/heif" -> 2
            "image/avif" -> 0
            "image/bmp" -> 5
            "image/png" -> 6
            else -> -1
        }
        val result = when (imageType) {
            3 -> true
            1, 2 -> sdkInt >= 26
            4 -> true
            5 -> true
            6 -> true
            0 -> sdkInt >= 34
            else -> false
        }
        return if (result) {
            Capabilities.create(4, 0, 0, 0)
        } else {
            Capabilities.create(1, 0, 0, 0)
        }
    }

    /**
     * Reset and initial states accept any new state, a ranked state is replaced only by strictly
     * higher priority (a tie keeps the current one), and a final state is never replaced. Example:
     * current priority 3 and new priority 5 store the new state, while new priority 3 writes the
     * current one back. Any other state throws NoMatchException.
     */
    fun setState(newState: State) {
        val flow = value as MutableFlow
        // Retries until the state is swapped atomically.
        do {
            val holder = flow as AtomicStateHolder
            val nullMarker: Symbol = Markers.NULL
            var expected: Any? = AtomicStateHolder.STATE.get(holder)
            // The holder stores a marker object for null, so it is turned into null before the
            // type checks.
            if (expected === nullMarker) {
                expected = null
            }
            val state = expected as State?
            val updated: State = when {
                state is ResetState -> newState
                state == InitialState.INSTANCE -> newState
                state is RankedState -> if (newState.priority > state.priority) newState else state
                state is FinalState -> state
                else -> throw NoMatchException()
            }
            // The marker is restored so compareAndSet compares against the object actually stored;
            // a concurrent change makes it fail and the loop recomputes.
            if (expected == null) {
                expected = nullMarker
            }
        } while (!holder.compareAndSet(expected, updated))
    }

    /**
     * Loads the interface through the wrapped ClassLoader and throws ClassNotFoundException when
     * it is absent; addWindowLayoutListener calls this three times.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> = (value as ClassLoader).loadClass("java.util.function.Consumer")
    /**
     * A null owner does nothing. For a dialog-showing fragment, the view is moved into the dialog,
     * and a view that already has a parent throws. With no dialog yet, nothing is set.
     */
    override fun onChanged(owner: Any?) {
        val visible = owner as androidx.lifecycle.LifecycleOwner?
        if (visible != null) {
            val fragment = value as DialogFragment
            if (fragment.showsDialog) {
                val view: View = fragment.requireView()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragment.dialog != null) {
                    if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment $fragment setting the content view on ${fragment.dialog}"
                        )
                    }
                    fragment.dialog.setContentView(view)
                }
            }
        }
    }

    /**
     * Closing a submenu also closes its root menu before the presenter's callback, if any, is
     * told.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.getRootMenu().close(false)
        }
        val callback = (value as OverflowMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll)
        }
    }

    /**
     * The group just before the first one starting after timeUs is the latest one started.
     * Example: groups [0, 500) and [1000, unset); time 600 gives index 1, and group 0 ended at
     * 500, so the result is empty. Time 1200 gives the cues of the group at 1000.
     */
    override fun getCuesAtTimeUs(timeUs: Long): ImmutableList<*> {
        val cueGroupIndex = indexOfFirstGreater(timeUs)
        return if (cueGroupIndex == 0) {
            ImmutableList.of<Any>()
        } else {
            val array = value as ArrayList<*>
            val cueGroup = array[cueGroupIndex - 1] as TimedCues
            if (cueGroup.endTimeUs != TIME_UNSET && timeUs >= cueGroup.endTimeUs) {
                ImmutableList.of<Any>()
            } else {
                cueGroup.cues
            }
        }
    }

    override fun clear() = (value as ArrayList<*>).clear()
    override fun getClip(): ClipData? = (value as ContentInfo).clip
    /**
     * Cancels only messages posted with this menu as token, i.e. the delayed hover from
     * onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) = (value as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    override fun onCodeReceived(code: Int) {}
    /**
     * Returns the next time after timeUs at which the visible cues change, or INITIAL_VALUE when
     * none. With groups [0, 500) and [1000, unset): time 200 gives 500, time 600 gives 1000, and
     * time 1500 gives INITIAL_VALUE because the last group never ends.
     */
    override fun getNextCueChangeTimeUs(timeUs: Long): Long {
        val array = value as ArrayList<*>
        if (array.isEmpty()) {
            return INITIAL_VALUE
        }
        val firstCue = array[0] as TimedCues
        if (timeUs < firstCue.startTimeUs) {
            return firstCue.startTimeUs
        }
        for (i in 1 until array.size) {
            val cueAtIndex = array[i] as TimedCues
            if (timeUs < cueAtIndex.startTimeUs) {
                val previousCue = array[i - 1] as TimedCues
                // A previous group that has no end, has already ended, or runs past the next start
                // leaves that start as the next change.
                return if (previousCue.endTimeUs == TIME_UNSET || previousCue.endTimeUs <= timeUs || previousCue.endTimeUs >= cueAtIndex.startTimeUs) {
                    cueAtIndex.startTimeUs
                } else {
                    previousCue.endTimeUs
                }
            }
        }
        val last = array.last() as TimedCues
        return if (last.endTimeUs == TIME_UNSET || timeUs >= last.endTimeUs) {
            INITIAL_VALUE
        } else {
            last.endTimeUs
        }
    }

    /**
     * The period, not the source that asked, is passed on.
     */
    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = value as CompositePeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * The presenter's own menu returns false without reaching the callback; other submenus must
     * have an item (requireNonNull throws otherwise), and without a callback the result is false.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = value as OverflowMenuPresenter
        return if (subMenu === presenter.menu) {
            false
        } else {
            val subMenuBuilder = subMenu as SubMenuBuilder
            Objects.requireNonNull(subMenuBuilder.item)
            val callback = presenter.callback
            callback?.onOpenSubMenu(subMenu) ?: false
        }
    }

    override fun getWeight(font: Any?): Int = (font as FontInfo).weight
    override fun getFlags(): Int = (value as ContentInfo).flags
    override fun isItalic(font: Any?): Boolean = (font as FontInfo).italic
    /**
     * Tag 2 always reports the item as unhandled; otherwise the result comes from the toolbar's
     * callback, or false without one.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        if (tag != 2) {
            return (value as Toolbar).menuCallback?.onMenuItemSelected(menu, item) ?: false
        }
        return false
    }

    /**
     * Outside tag 2, every provider's host re-prepares its menu unless the overflow is showing,
     * then the toolbar callback is told. With tag 2, a showing overflow reports the panel closed,
     * and otherwise the panel is reported open only if onPreparePanel accepts it.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        if (tag != 2) {
            val toolbar = this.value as Toolbar
            if (toolbar.menuView.presenter?.isOverflowMenuShowing() != true) {
                for (entry in toolbar.menuHost.providers) {
                    entry.host.prepareMenu()
                }
            }
            toolbar.menuCallback?.onMenuModeChange(menu)
            return
        }
        val actionBar = this.value as ToolbarActionBar
        val menuView: ActionMenuView? = actionBar.decorToolbar.toolbar.menuView
        val closed = menuView?.presenter?.isOverflowMenuShowing() == true
        val callback: Window.Callback = actionBar.windowCallback
        if (closed) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getWrapped(): ContentInfo = this.value as ContentInfo
    /**
     * Inserts after the last group whose start is not later, so equal starts keep arrival order.
     * Returns whether the new group is the one active at timeUs: a later-starting group that has
     * already begun makes it false. Example: starts [0, 1000] at time 1200 and a new start of 500
     * insert at index 1 and return false.
     */
    override fun addCues(newCues: TimedCues, timeUs: Long): Boolean {
        // A group without a start time is rejected.
        Preconditions.checkArgument(newCues.startTimeUs != TIME_UNSET)
        var active = false
        if (newCues.startTimeUs <= timeUs) {
            val effectiveCueExpirationTimeUs = newCues.endTimeUs
            if (effectiveCueExpirationTimeUs == TIME_UNSET || timeUs < effectiveCueExpirationTimeUs) {
                active = true
            }
        }
        @Suppress("UNCHECKED_CAST")
        val array = value as ArrayList<Any?>
        var i = array.size - 1
        while (i >= 0) {
            if (newCues.startTimeUs >= (array[i] as TimedCues).startTimeUs) {
                array.add(i + 1, newCues)
                return active
            }
            if ((array[i] as TimedCues).startTimeUs <= timeUs) {
                active = false
            }
            i--
        }
        // Reached only when the new group starts before every stored group.
        array.add(0, newCues)
        return active
    }

    /**
     * Logs through the shared diagnostics callback before storing the code on the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        ProfileDiagnostics.LOGGING_CALLBACK.onResultReceived(code, data)
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Returns the latest change time at or before timeUs, or TIME_UNSET for an empty list or a
     * time before the first start. With groups [0, 500) and [1000, unset): time 300 gives 0, 700
     * gives 500, 1000 gives 1000, and 1500 gives 1000.
     */
    override fun getPreviousCueChangeTimeUs(timeUs: Long): Long {
        val array = value as ArrayList<*>
        return if (!array.isEmpty() && timeUs >= (array[0] as TimedCues).startTimeUs) {
            for (i in 1 until array.size) {
                val cueStartTime = (array[i] as TimedCues).startTimeUs
                if (timeUs == cueStartTime) {
                    return cueStartTime
                }
                if (timeUs < cueStartTime) {
                    val previousCue = array[i - 1] as TimedCues
                    if (previousCue.endTimeUs != TIME_UNSET && previousCue.endTimeUs <= timeUs) {
                        return previousCue.endTimeUs
                    }
                    return previousCue.startTimeUs
                }
            }
            val lastCue = array.last() as TimedCues
            if (lastCue.endTimeUs == TIME_UNSET || timeUs < lastCue.endTimeUs) {
                lastCue.startTimeUs
            } else {
                lastCue.endTimeUs
            }
        } else {
            TIME_UNSET
        }
    }

    /**
     * Clears every pending message on the handler, since the token is null, and ignores menus that
     * are not showing. The child is the menu shown right after the hovered one, if any.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemEntry) {
        val popup = value as CascadingPopup
        val handler: Handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        var position = -1
        for (i in 0 until popup.showingMenus.size) {
            if (menu === (popup.showingMenus[i] as CascadingMenuInfo).menu) {
                position = i
                break
            }
        }
        if (position == -1) {
            return
        }
        val listIndex = position + 1
        val child: CascadingMenuInfo? = if (listIndex < popup.showingMenus.size) {
            popup.showingMenus[listIndex] as CascadingMenuInfo
        } else {
            null
        }
        val runnable = HoverRunnable(this, child, item, menu, 0)
        // Delays the hover action so quick pointer movements do not open menus.
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, time)
    }

    /**
     * Only tag 10 uses the ContentInfoCompat form; other tags fall back to the default.
     */
    override fun toString(): String = if (this.tag != 10) super.toString() else "ContentInfoCompat{${(value as ContentInfo)}" + "}"
    override fun onCodeChanged(code: Int) {}

    override fun getSource(): Int = (value as ContentInfo).source
    /**
     * Removes every group that starts at or before timeUs, except the latest one while it is still
     * active at that time.
     */
    override fun discardCuesBeforeTimeUs(timeUs: Long) {
        // Example: groups [0, 500) and [1000, unset) at time 1200 give index 2; the group at 1000
        // is still active, so only index 0 is removed.
        var firstGreater = indexOfFirstGreater(timeUs)
        if (firstGreater > 0) {
            val latest = (value as ArrayList<*>)[firstGreater - 1] as TimedCues
            if (latest.endTimeUs == TIME_UNSET || timeUs < latest.endTimeUs) {
                firstGreater--
            }
            (value as ArrayList<*>).subList(0, firstGreater)
                .clear()
        }
    }

    /**
     * Wraps the consumer in a dynamic proxy implementing the Consumer interface from the wrapped
     * loader, registers it reflectively on obj, and returns a Subscription holding the remove
     * method, obj and the proxy. Reflection failures propagate to the caller.
     */
    fun addWindowLayoutListener(obj: Any, clazz: kotlin.jvm.internal.ClassReference, activity: Activity, consumer: LayoutInfoConsumer): Subscription {
        val handler = ConsumerHandler(clazz, consumer)
        val proxy = Proxy.newProxyInstance(value as ClassLoader, arrayOf(loadConsumerClass()), handler)
        obj.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass()).invoke(obj, activity, proxy)
        val method: Method = obj.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return Subscription(method, obj, proxy)
    }

    /**
     * A plain read with no compare-and-set; the null marker is reported as null.
     */
    fun getState(): State? {
        val holder = value as AtomicStateHolder
        val current = AtomicStateHolder.STATE.get(holder)
        return (if (current === Markers.NULL) null else current) as State?
    }

    /**
     * A linear scan that relies on the start order addCues keeps; it returns size when no group
     * starts after time. A start equal to time counts as started, e.g. starts [0, 1000] give 2 at
     * time 1000 and 1 at 999.
     */
    fun indexOfFirstGreater(time: Long): Int {
        for (i in 0 until (value as ArrayList<*>).size) {
            if (time < ((value as ArrayList<*>)[i] as TimedCues).startTimeUs) {
                return i
            }
        }

        return (value as ArrayList<*>).size
    }

    private companion object {
        /**
         * Marks a missing time, e.g. a cue group with no end; it is one above INITIAL_VALUE, so
         * the two never compare equal.
         */
        const val TIME_UNSET: Long = -9223372036854775807L
        const val INITIAL_VALUE: Long = Long.MIN_VALUE
        /**
         * Capture policy is applied only on SDK 29 and above, and spatialization behaviour only on
         * 32 and above; older devices skip those fields.
         */
        fun buildAudioAttributes(attributes: AudioAttributesSpec): AudioAttributes {
            val builder = AudioAttributes.Builder()
                .setContentType(attributes.contentType)
                .setFlags(attributes.flags)
                .setUsage(attributes.usage)
            val sdkInt = DeviceInfo.SDK_INT
            if (sdkInt >= 29) {
                AudioAttributesApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
            }
            if (sdkInt >= 32) {
                AudioAttributesApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior)
            }
            return builder.build()
        }

        /**
         * Any tag not listed gets an empty ArrayDeque; tag 11 picks a builder by the running SDK
         * level.
         */
        fun createValue(tag: Int): Any = when (tag) {
            13 -> AtomicStateHolder(InitialState.INSTANCE)
            24 -> ArrayList<Any>()
            26 -> ByteReader(10)
            25 -> CopyOnWriteArrayList<Any>()
            23 -> FramePredicate(11)
            11 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    BuilderImpl30()
                } else if (Build.VERSION.SDK_INT >= 29) {
                    BuilderImpl29()
                } else {
                    BuilderImplBase()
                }
            }

            else -> ArrayDeque<Any>()
        }
    }
}
