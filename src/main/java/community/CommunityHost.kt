package community

/** Marks the view models that community screens host; it declares no members. */
interface CommunityHost
