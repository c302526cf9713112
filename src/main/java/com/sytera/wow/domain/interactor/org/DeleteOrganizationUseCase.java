/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.sytera.wow.domain.interactor.org;

public class DeleteOrganizationUseCase {

}
