package com.sw.basiclib.analysis.ks_event

/**
 * Part of the Kuaishou attribution stand-in (see KsEventReportHelper): the retention events.
 */
enum class KsEventEnum {
    RetainedNextDay, Retained2Day, Retained3Day, Retained4Day, Retained5Day, Retained6Day,
    Retained7Day, Retained14Day, Retained30Day, Retained24H
}
