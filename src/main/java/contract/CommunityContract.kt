package contract

/**
 * The community data source that CommunityRepository implements; its callers reach the repository
 * by its own type.
 */
interface CommunityContract
