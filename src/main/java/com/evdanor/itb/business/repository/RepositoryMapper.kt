package com.evdanor.itb.business.repository

/** The name the first commit's callers give [RepositoryCallback]: `RepositoryMapper(arg, kind)`. */
typealias RepositoryMapper = RepositoryCallback
