// Small replacement for the TakePhoto library's permission.InvokeListener: asked before each call
// on a TakePhoto proxy whether the call may go ahead.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
