/*
 * Declares an interface with no members, so it adds no methods to implementers.
 */
package com.torrora.android.sdk.internal;

public interface Capability {
}
