package com.syneno.snapcial.core.environment;

/**
 * The GL environment a GL view draws in.
 */
public interface IGLEnvironment {
}
