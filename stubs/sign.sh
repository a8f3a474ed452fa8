#!/bin/sh
# Stand-in for the maker's signing of custom data files (the maker's key cannot be had).
# Usage: stubs/sign.sh <file.json.gz>  writes the matching <file>.json.sig (raw SHA256withRSA
# signature) with openssl and the stand-in key stubs/feeds-signing-key.pem.
set -e
case "$1" in *.json.gz) ;; *) echo "usage: $0 <file.json.gz>" >&2; exit 1 ;; esac
openssl dgst -sha256 -sign "$(dirname "$0")/feeds-signing-key.pem" -out "${1%.json.gz}.json.sig" "$1"
