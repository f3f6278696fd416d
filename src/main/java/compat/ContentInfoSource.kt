/*
 * Exposes the clip, flags and source of a platform ContentInfo, plus the wrapped object for code
 * that needs the platform type.
 */
package compat

import android.content.ClipData
import android.view.ContentInfo

/** Read access to a wrapped platform ContentInfo. */
interface ContentInfoSource {
    fun getClip(): ClipData?
    fun getFlags(): Int
    fun getSource(): Int
    fun getWrapped(): ContentInfo
}
