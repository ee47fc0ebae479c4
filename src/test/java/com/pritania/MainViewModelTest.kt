/*
 * Calls MainViewModel's two requests against the local backend held by AppFlow, settles until both
 * have answered, and expects each LiveData to hold exactly the map or list the server returns.
 */
package com.pritania

import com.pritania.core.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val flow = AppFlow()

    @After
    fun stop() = flow.stop()

    @Test
    fun bothRequestsBringTheBackendsData() {
        val viewModel = MainViewModel()
        viewModel.getCommonConfig()
        viewModel.getWaterfallFlowGroup()
        flow.settle()
        assertEquals(flow.backend.commonConfig, viewModel.commonConfigData.value)
        assertEquals(flow.backend.waterfallFlowGroups, viewModel.waterfallFlowGroupData.value)
    }
}
