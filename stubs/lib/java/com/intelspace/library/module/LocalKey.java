package com.intelspace.library.module;

/**
 * Stand-in for the lock SDK's LocalKey, a key synced to the phone (see
 * com.intelspace.library.EdenApi.getLocalKeys); the app only counts them.
 */
public class LocalKey {
}
