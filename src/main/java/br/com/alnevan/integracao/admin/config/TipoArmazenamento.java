package br.com.alnevan.integracao.admin.config;

/**
 * When input and return files are kept: never, only in contingency, always (codes 0, 1, 2).
 */
public enum TipoArmazenamento {

  /**
   * Listed in the order of the codes in the comment above: 0, 1, 2.
   */
  NAO_ARMAZENAR,
  CONTINGENCIA,
  SEMPRE;
}
