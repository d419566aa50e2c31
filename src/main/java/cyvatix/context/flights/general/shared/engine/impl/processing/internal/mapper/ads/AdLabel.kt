/*
 * Builds an AdLabel from its DTO by copying only the domain; this function, named like the type,
 * reads as a constructor call.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper.ads

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.AdLabelDto
import cyvatix.context.flights.general.shared.engine.model.ads.AdLabel

internal fun AdLabel(dto: AdLabelDto): AdLabel = AdLabel(domain = dto.domain)
