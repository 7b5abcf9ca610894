/* Stand-in for the MSA MDID SDK's native library msaoaidsec: empty, so that MsaPlugin can load it. */
