package contracts

/**
 * The promo-code repository contract that `RequestManagerRepository` implements; its callers reach
 * the repository by its class.
 */
interface PromoCodeRepository
