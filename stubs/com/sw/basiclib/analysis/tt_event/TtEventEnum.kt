package com.sw.basiclib.analysis.tt_event

/**
 * Part of the Toutiao attribution stand-in (see TtEventReportHelper): the retention events.
 */
enum class TtEventEnum {
    RetainedNextDay
}
