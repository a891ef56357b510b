package com.evdanor.itb.business.ui.community

/**
 * The community screens' Koin singleton (`ModuleDefinitions` 0, `DispatchLambda` 22) that the followees screen's
 * provider resolves; its callers read no member of it.
 */
class CommunityEmptyHolder
