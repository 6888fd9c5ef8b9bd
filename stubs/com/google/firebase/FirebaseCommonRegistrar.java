// Stand-in for the SDK's common registrar: a(installer) makes a package name safe for a
// user-agent entry, where spaces and slashes separate entries.
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    public static String a(String installer) {
        return installer.replace(' ', '_').replace('/', '_');
    }
}
