/*
 * Replacement for TakePhoto's InvokeListener, written from the app's calls: asked before each
 * call on a bound TakePhoto; answering WAIT holds the call back.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
