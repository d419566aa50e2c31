/*
 * Apollo query that fetches one ticket of a search with its drawer proposals, the agents of all
 * its proposals and the search's passengers, optionally under filters. Variables go out through
 * the anonymous Operation.Variables object, and the request body is composed from QUERY_DOCUMENT.
 * A response is read by responseFieldMapper into Data and the nested classes. Each nested class
 * has a FIELDS array that its reader invoke and its marshaller index by position. Required fields
 * are unwrapped with !!, so a missing one throws NullPointerException while parsing.
 */
package cyvatix.context.ticket.shared.service

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import cyvatix.context.ticket.shared.service.type.FiltersStateInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The ticket query ("blet"): a ticket of a search with its drawer's proposals and all its
 * proposals' agents, the search's [filters] applied.
 */
class ApiBletQuery(
    val searchSign: String,
    val ticketSign: String,
    val filters: Input<FiltersStateInput> = Input.absent(),
) : Query<ApiBletQuery.Data, ApiBletQuery.Data, Operation.Variables> {

    /**
     * Built once per query object. Its methods read the constructor properties, so every execution
     * of this query sends the same variables.
     */
    private val variables = object : Operation.Variables() {
        // Absent filters are left out of the map entirely, while a defined filter with a null
        // value is put in as null.
        override fun valueMap(): Map<String, Any?> = buildMap {
            put("searchSign", searchSign)
            put("ticketSign", ticketSign)
            if (filters.defined) put("filters", filters.value)
        }

        // Writes the same keys as valueMap, in the same order of checks.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("searchSign", searchSign)
            writer.writeString("ticketSign", ticketSign)
            // A defined filter with a null value writes a null object. Absent filters write no
            // key, so $filters stays unset.
            if (filters.defined) writer.writeObject("filters", filters.value?.marshaller())
        }
    }

    /**
     * Returns the operation name, ApiBlet, as the id.
     */
    override fun operationId(): String = OPERATION_NAME.name()

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and its wrapped form are the same type, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response's data object is read through Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Hands this operation to Apollo's parser, so responseFieldMapper decides how data is read.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer and reuses the source overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to no automatic persisted query and includes the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the response; ticket is null when the server returns none.
     */
    data class Data(val ticket: Ticket?) : Operation.Data {
        // Writes the single field in FIELDS order, mirroring invoke.
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], ticket?.marshaller()) }

        companion object {
            /**
             * The ticket field is optional, so a missing ticket reads as null instead of failing.
             */
            private val FIELDS = arrayOf(obj("ticket", optional = true))

            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(FIELDS[0]) { Ticket(it) })
        }
    }

    /**
     * The requested ticket: its signature, the search's passengers, the drawer proposals and the
     * proposals that supply agents.
     */
    data class Ticket(
        val signature: String,
        val searchParams: SearchParams?,
        val drawerProposals: List<DrawerProposal>,
        val proposals: List<Proposal>,
    ) {
        /**
         * Writes the four fields in the same index order that invoke reads them.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], signature)
            it.writeObject(FIELDS[1], searchParams?.marshaller())
            it.writeList(FIELDS[2], drawerProposals, TicketDrawerProposalListWriter)
            it.writeList(FIELDS[3], proposals, TicketProposalListWriter)
        }

        companion object {
            /**
             * invoke and marshaller both use these indexes, so inserting a field shifts every
             * later index in both.
             */
            private val FIELDS = arrayOf(string("signature"), obj("searchParams", optional = true), list("drawerProposals"), list("proposals"))

            /**
             * Signature and both proposal lists are required. A null for any of them throws
             * NullPointerException through !!.
             */
            operator fun invoke(reader: ResponseReader) = Ticket(
                signature = reader.readString(FIELDS[0])!!,
                searchParams = reader.readObject(FIELDS[1]) { SearchParams(it) },
                drawerProposals = reader.readList(FIELDS[2]) { item -> item.readObject { DrawerProposal(it) } }!!.map { it!! },
                proposals = reader.readList(FIELDS[3]) { item -> item.readObject { Proposal(it) } }!!.map { it!! },
            )
        }
    }

    /**
     * Only the search's passenger counts are requested.
     */
    data class SearchParams(val passengers: Passengers?) {
        fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], passengers?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(obj("passengers", optional = true))

            /**
             * A missing passengers object reads as null.
             */
            operator fun invoke(reader: ResponseReader) = SearchParams(reader.readObject(FIELDS[0]) { Passengers(it) })
        }
    }

    /**
     * All three counts are required; a missing one fails at readInt(...)!!.
     */
    data class Passengers(val adults: Int, val children: Int, val infants: Int) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeInt(FIELDS[0], adults)
            it.writeInt(FIELDS[1], children)
            it.writeInt(FIELDS[2], infants)
        }

        companion object {
            private val FIELDS = arrayOf(int("adults"), int("children"), int("infants"))

            operator fun invoke(reader: ResponseReader) =
                Passengers(reader.readInt(FIELDS[0])!!, reader.readInt(FIELDS[1])!!, reader.readInt(FIELDS[2])!!)
        }
    }

    /**
     * One proposal shown in the ticket's drawer. id, flight terms, the button flag, both prices
     * and weight are required. Agent, cashback, informer texts, tags, titles and accepted cards
     * may be null.
     */
    data class DrawerProposal(
        val id: String,
        val agent: Agent?,
        val cashback: Price?,
        val cashbackPerPerson: Price?,
        val flightTerms: List<FlightTerm>,
        val informerMessage: String?,
        val informerType: String?,
        val isPrimaryButton: Boolean,
        val price: Price,
        val pricePerPerson: Price,
        val tags: List<String>?,
        val typeTitle: String?,
        val typeTitleIcon: String?,
        val weight: Int,
        val acceptedCards: List<AcceptedCard>?,
    ) {
        /**
         * Writes all fifteen fields in FIELDS order; optional values are written as null when
         * absent.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], id)
            it.writeObject(FIELDS[1], agent?.marshaller())
            it.writeObject(FIELDS[2], cashback?.marshaller())
            it.writeObject(FIELDS[3], cashbackPerPerson?.marshaller())
            it.writeList(FIELDS[4], flightTerms, DrawerProposalFlightTermListWriter)
            it.writeString(FIELDS[5], informerMessage)
            it.writeString(FIELDS[6], informerType)
            it.writeBoolean(FIELDS[7], isPrimaryButton)
            it.writeObject(FIELDS[8], price.marshaller())
            it.writeObject(FIELDS[9], pricePerPerson.marshaller())
            it.writeList(FIELDS[10], tags, DrawerProposalStringListWriter)
            it.writeString(FIELDS[11], typeTitle)
            it.writeString(FIELDS[12], typeTitleIcon)
            it.writeInt(FIELDS[13], weight)
            it.writeList(FIELDS[14], acceptedCards, DrawerProposalAcceptedCardListWriter)
        }

        companion object {
            /**
             * Entries 0 to 14 line up with the constructor parameters in order, which invoke and
             * marshaller rely on.
             */
            private val FIELDS = arrayOf(
                string("id"), obj("agent", optional = true), obj("cashback", optional = true),
                obj("cashbackPerPerson", optional = true), list("flightTerms"), string("informerMessage", optional = true),
                string("informerType", optional = true), boolean("isPrimaryButton"), obj("price"), obj("pricePerPerson"),
                list("tags", optional = true), string("typeTitle", optional = true), string("typeTitleIcon", optional = true),
                int("weight"), list("acceptedCards", optional = true),
            )

            /**
             * Optional lists use ?.map, so a missing list stays null, while flightTerms uses !!
             * and fails when absent. Entries inside any list must be non-null.
             */
            operator fun invoke(reader: ResponseReader) = DrawerProposal(
                id = reader.readString(FIELDS[0])!!,
                agent = reader.readObject(FIELDS[1]) { Agent(it) },
                cashback = reader.readObject(FIELDS[2]) { Price(it) },
                cashbackPerPerson = reader.readObject(FIELDS[3]) { Price(it) },
                flightTerms = reader.readList(FIELDS[4]) { item -> item.readObject { FlightTerm(it) } }!!.map { it!! },
                informerMessage = reader.readString(FIELDS[5]),
                informerType = reader.readString(FIELDS[6]),
                isPrimaryButton = reader.readBoolean(FIELDS[7])!!,
                price = reader.readObject(FIELDS[8]) { Price(it) }!!,
                pricePerPerson = reader.readObject(FIELDS[9]) { Price(it) }!!,
                tags = reader.readList(FIELDS[10]) { it.readString() }?.map { it!! },
                typeTitle = reader.readString(FIELDS[11]),
                typeTitleIcon = reader.readString(FIELDS[12]),
                weight = reader.readInt(FIELDS[13])!!,
                acceptedCards = reader.readList(FIELDS[14]) { item -> item.readObject { AcceptedCard(it) } }?.map { it!! },
            )
        }
    }

    /**
     * Only each proposal's agent is requested, so this list serves to gather the agents of all
     * proposals.
     */
    data class Proposal(val agent: Agent?) {
        fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], agent?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(obj("agent", optional = true))

            /**
             * A proposal without an agent reads with agent null.
             */
            operator fun invoke(reader: ResponseReader) = Proposal(reader.readObject(FIELDS[0]) { Agent(it) })
        }
    }

    /**
     * id and isAssisted are required; the title, airline flag and link may be null.
     */
    data class Agent(val id: Int, val title: String?, val isAssisted: Boolean, val isAirline: Boolean?, val link: String?) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeInt(FIELDS[0], id)
            it.writeString(FIELDS[1], title)
            it.writeBoolean(FIELDS[2], isAssisted)
            it.writeBoolean(FIELDS[3], isAirline)
            it.writeString(FIELDS[4], link)
        }

        companion object {
            private val FIELDS = arrayOf(
                int("id"), string("title", optional = true), boolean("isAssisted"),
                boolean("isAirline", optional = true), string("link", optional = true),
            )

            /**
             * Reads the fields positionally, in the same order as the constructor parameters.
             */
            operator fun invoke(reader: ResponseReader) = Agent(
                reader.readInt(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readBoolean(FIELDS[2])!!,
                reader.readBoolean(FIELDS[3]), reader.readString(FIELDS[4]),
            )
        }
    }

    /**
     * Amount as a Double plus a currency code, both required.
     */
    data class Price(val value: Double, val currency: String) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeDouble(FIELDS[0], value)
            it.writeString(FIELDS[1], currency)
        }

        companion object {
            private val FIELDS = arrayOf(double("value"), string("currency"))

            /**
             * Both reads use !!, so a price lacking either field fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader) = Price(reader.readDouble(FIELDS[0])!!, reader.readString(FIELDS[1])!!)
        }
    }

    /**
     * A flight's terms: pieces of baggage and of hand baggage (null when unknown), charter or not.
     */
    data class FlightTerm(val baggage: Int?, val handbags: Int?, val isCharter: Boolean) {
        /**
         * Writes null for a missing count, so marshalling keeps the unknown state.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeInt(FIELDS[0], baggage)
            it.writeInt(FIELDS[1], handbags)
            it.writeBoolean(FIELDS[2], isCharter)
        }

        companion object {
            /**
             * Baggage counts are optional, so an unknown count reads as null and not as zero.
             */
            private val FIELDS = arrayOf(int("baggage", optional = true), int("handbags", optional = true), boolean("isCharter"))

            operator fun invoke(reader: ResponseReader) =
                FlightTerm(reader.readInt(FIELDS[0]), reader.readInt(FIELDS[1]), reader.readBoolean(FIELDS[2])!!)
        }
    }

    /**
     * A card type accepted by the proposal's agent, required when the card is present.
     */
    data class AcceptedCard(val type: String) {
        fun marshaller() = ResponseFieldMarshaller { it.writeString(FIELDS[0], type) }

        companion object {
            private val FIELDS = arrayOf(string("type"))

            operator fun invoke(reader: ResponseReader) = AcceptedCard(reader.readString(FIELDS[0])!!)
        }
    }

    companion object {
        /**
         * Shared by name() and operationId(), so both return the same name.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "ApiBlet"
        }

        /**
         * The agent and price fragments make Agent and Price read the same wherever they appear.
         * The \$ escapes keep the GraphQL variable names literal in the Kotlin string. A field
         * added here also needs an entry in its class's FIELDS, invoke and marshaller.
         */
        val QUERY_DOCUMENT = "query ApiBlet(\$searchSign: String!, \$ticketSign: String!, \$filters: FiltersStateInput) " +
            "{ ticket(searchSign: \$searchSign, ticketSign: \$ticketSign, filters: \$filters) { signature " +
            "searchParams { passengers { adults children infants } } drawerProposals { id agent { ...agent } " +
            "cashback { ...price } cashbackPerPerson { ...price } flightTerms { baggage handbags isCharter } informerMessage " +
            "informerType isPrimaryButton price { ...price } pricePerPerson { ...price } tags typeTitle typeTitleIcon weight " +
            "acceptedCards { type } } proposals { agent { ...agent } } } } " +
            "fragment agent on Agent { id title isAssisted isAirline link } fragment price on Price { value currency }"

        /**
         * These helpers make the response name equal to the field name, with no arguments and no
         * conditions; optional sets whether null is allowed.
         */
        private fun string(name: String, optional: Boolean = false) = ResponseField.forString(name, name, null, optional, null)
        private fun int(name: String, optional: Boolean = false) = ResponseField.forInt(name, name, null, optional, null)
        /**
         * This helper has no optional flag, so every Double field is required.
         */
        private fun double(name: String) = ResponseField.forDouble(name, name, null, false, null)
        private fun boolean(name: String, optional: Boolean = false) = ResponseField.forBoolean(name, name, null, optional, null)
        private fun obj(name: String, optional: Boolean = false) = ResponseField.forObject(name, name, null, optional, null)
        private fun list(name: String, optional: Boolean = false) = ResponseField.forList(name, name, null, optional, null)
    }
}
