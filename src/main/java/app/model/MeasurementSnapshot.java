/*
 * Immutable value holder that pairs an Endpoint source and a Metric target with a start time, a
 * minimum and maximum value and a step count. The constructor stores each argument as given and
 * does no validation.
 */
package app.model;

import endpoints.Endpoint;

import metrics.Metric;

public final class MeasurementSnapshot {
    public final long startTime;
    public final Endpoint source;
    public final Metric target;
    public final double minValue;
    public final double maxValue;
    public final int steps;

    public MeasurementSnapshot(long startTime, Endpoint source, Metric target, double minValue, double maxValue, int steps) {
        this.startTime = startTime;
        this.source = source;
        this.target = target;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.steps = steps;
    }
}
