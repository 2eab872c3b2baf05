/*
 * Declares no methods; it serves only as a shared type for implementers.
 */
package com.syneno.jobs;

public interface VersionResponse {
}
