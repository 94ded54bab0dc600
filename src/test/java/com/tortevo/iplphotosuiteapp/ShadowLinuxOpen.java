/*
 * Replaces Robolectric's shadow of libcore.io.Linux from API 26 on and changes only open, so every
 * other call falls through to ShadowLinux.
 */
package com.tortevo.iplphotosuiteapp;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/**
 * Host setup: a read-only open of a missing file fails with ENOENT, as on a device (Robolectric's
 * own takes the mode argument for the flags and creates the file). Listed in robolectric.properties.
 */
@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxOpen extends ShadowLinux {
    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        // O_ACCMODE masks out flags such as O_CREAT, so only plain read-only opens are checked;
        // write and read-write opens still reach super.
        if ((flags & OsConstants.O_ACCMODE) == OsConstants.O_RDONLY && !new File(path).exists()) {
            throw new ErrnoException("open", OsConstants.ENOENT);
        }
        return super.open(path, flags, mode);
    }
}
