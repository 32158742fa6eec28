package com.alnero.speedtest.models

/**
 * A loaded server list with the client's provider it was ranked against (null when the provider
 * lookup failed).
 */
data class ServersResponse(
    val provider: STProvider?,
    val servers: List<STServer>?
)
