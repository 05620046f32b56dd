// Stand-in for Microsoft Clarity's ClarityConfig (the Clarity SDK is not served): holds the settings ClaritySetup passes.
package com.microsoft.clarity

class ClarityConfig(val projectId: String, val enableWebViewCapture: Boolean = true)
